package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis;

/** What the screens share: the chosen template and a pending replace of one photo. */
public class App {
    public static String templateName;
    public static String templateFolder;
    /** The template folder's path with a trailing "/". */
    public static String outputDirectory;
    public static int selectedPosition;
    public static boolean imageChangeRequested;
    public static String selectedImagePath;
}
