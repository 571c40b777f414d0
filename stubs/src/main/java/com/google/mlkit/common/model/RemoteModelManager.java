package com.google.mlkit.common.model;

import android.app.ActivityThread;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for ML Kit's RemoteModelManager (ML Kit is not served by any registry). A download needs
 * a connected network, as the real one does, and leaves the model marked in the app's no-backup
 * files; its tasks complete later on the main looper.
 */
public class RemoteModelManager {
    private static RemoteModelManager instance;

    public static synchronized RemoteModelManager getInstance() {
        if (instance == null) {
            instance = new RemoteModelManager();
        }
        return instance;
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return later(modelFile(model).exists(), null);
    }

    /**
     * Unlike ML Kit, nothing is fetched: an empty file under mlkit_models in the no-backup files
     * marks the model downloaded, and isModelDownloaded only checks that file.
     */
    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        Application application = ActivityThread.currentApplication();
        NetworkInfo network = application.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return later(null, new MlKitException("Failed to download the model: no network connection"));
        }
        try {
            File file = modelFile(model);
            file.getParentFile().mkdirs();
            file.createNewFile();
            return later(null, null);
        } catch (IOException e) {
            return later(null, e);
        }
    }

    private static File modelFile(RemoteModel model) {
        return new File(ActivityThread.currentApplication().getNoBackupFilesDir(), "mlkit_models/" + model.getModelName());
    }

    private static <T> Task<T> later(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
