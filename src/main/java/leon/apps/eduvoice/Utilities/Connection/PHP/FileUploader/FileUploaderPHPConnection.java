/*
 * Uploads a local file to one of two server endpoints, audio or vision, each time on a new
 * background thread. Both methods build the URL from the shared rootPath, pass the file path to
 * JSONParser.uploadFile, and report through OnComplete: done receives the returned download path,
 * and error receives a fixed message when the upload yields null. The callbacks run on that worker
 * thread, so UI work inside them has to be posted back to the main thread.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.FileUploader;

import android.content.Context;

import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.JSONParser;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;

public class FileUploaderPHPConnection {

    String rootPath = phpconnection.rootPath;

    public String response;

    public FileUploaderPHPConnection() {
        phpconnection.disableStrictMode();
    }

    public void uploadAudio(final Context context, final String file_path, final OnComplete onComplete) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = rootPath + "file/upload/audio";
                // A null result is the only failure signal checked here. Any non-null string is
                // treated as the download path.
                String downloadPath = JSONParser.uploadFile(file_path, url);
                if (downloadPath == null){
                    onComplete.error("Failed to upload your audio");
                } else {
                    onComplete.done(downloadPath);
                }
            }
        }).start();
    }

    public void uploadVision(final Context context, final String file_path, final OnComplete onComplete) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = rootPath + "file/upload/vision";
                String downloadPath = JSONParser.uploadFile(file_path, url);
                if (downloadPath == null){
                    onComplete.error("Failed to upload your file");
                } else {
                    onComplete.done(downloadPath);
                }
            }
        }).start();
    }

    public interface OnComplete{
        void done(String file_path);
        void error(String message);
    }

}
