/*
 * Builds the template list anew each time the view is created, from the subfolders of the app
 * folder. Each subfolder becomes one text row, and a tap on a row stores that folder's name and
 * path in App's static fields before the photo picker starts.
 */
package com.particle.lyrical.video.status.maker.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Activity_ImageSelection;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import java.io.File;
import java.util.Arrays;

/**
 * The template list: one row per template folder in the app folder, or an empty text when there
 * is none. A tap chooses the template and opens the photo picker.
 */
public class NewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, container, false);
        LinearLayout templateList = view.findViewById(R.id.llTemplates);

        // The filter lets only subfolders through; listFiles gives null when the folder is missing
        // or cannot be read, and then no rows are added.
        File[] folders = new File(AppUtils.getAppDirectory(requireContext())).listFiles(File::isDirectory);
        if (folders != null) {
            // Files compare by path name, so rows run in case-sensitive order on Android; for
            // example "Zoom" comes before "birthday".
            Arrays.sort(folders);
            for (File folder : folders) {
                TextView row = (TextView) inflater.inflate(R.layout.row_template, templateList, false);
                row.setText(folder.getName());
                row.setOnClickListener(v -> openTemplate(folder));
                templateList.addView(row);
            }
        }
        // This is counted after the loop, so both a null array and an empty one show the empty
        // text.
        view.findViewById(R.id.tvNoTemplates).setVisibility(templateList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Sets all three App fields before starting the picker. The name and the folder get the same
     * value, and the output directory ends with a slash.
     */
    private void openTemplate(File folder) {
        App.templateName = folder.getName();
        App.templateFolder = folder.getName();
        App.outputDirectory = folder.getAbsolutePath() + "/";
        startActivity(new Intent(requireContext(), Activity_ImageSelection.class));
    }
}
