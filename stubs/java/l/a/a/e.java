// Stand-in for the FFmpeg wrapper library's command task.
package l.a.a;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs one command (stderr merged into stdout), hands each output line to the handler and ends
 * in success when the command exits with 0, else in failure.
 */
public class e extends AsyncTask<Void, String, Boolean> {
    private final String[] command;
    private final Map<String, String> environment;
    private final long timeout;
    private final f handler;
    private final StringBuilder output = new StringBuilder();

    /** timeout: how long, in milliseconds, to wait for the command to exit once its output ends. */
    public e(String[] command, Map<String, String> environment, long timeout, f handler) {
        this.command = command;
        this.environment = environment;
        this.timeout = timeout;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        handler.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        if (environment != null) {
            builder.environment().putAll(environment);
        }
        Process process = null;
        try {
            process = builder.start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    publishProgress(line);
                }
            }
            return process.waitFor(timeout, TimeUnit.MILLISECONDS) && process.exitValue() == 0;
        } catch (IOException | InterruptedException ex) {
            output.append(ex.getMessage());
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... lines) {
        handler.onProgress(lines[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            handler.onSuccess(output.toString());
        } else {
            handler.onFailure(output.toString());
        }
        handler.onFinish();
    }
}
