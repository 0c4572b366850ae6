/*
 * Records microphone audio into one fixed file in the app's external music folder. The constructor
 * picks the path and clears any old recording, startRecording builds and starts a fresh
 * MediaRecorder, and stopRecording finalizes and releases it. Calls must pair start then stop, and
 * getFilePath returns the same path throughout.
 */
package leon.apps.eduvoice.Utilities.AudioRecorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

public class AudioRecorder {

    private MediaRecorder recorder;
    private String filePath;

    public AudioRecorder(Context context) {
        filePath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/eduvoice_voice.m4a";
        if(new File(filePath).exists()){
            new File(filePath).delete();
        }
    }

    public boolean startRecording() {
        // A new recorder is made on every start, and the setters run in the order MediaRecorder
        // requires: source, then format, then encoder, then output file, all before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);

        try {
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the half-built recorder is released and cleared, so a later
            // stopRecording does nothing.
            try {
                recorder.release();
            } catch (Exception e1) {
            }
            recorder = null;
            return false;
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            // stop throws when nothing was captured yet; the unfinished file is then deleted.
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                new File(filePath).delete();
            }
            recorder.release();
            recorder = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
