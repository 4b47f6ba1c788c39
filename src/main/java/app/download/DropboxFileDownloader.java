package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.repo.RevisionQueryService;

import util.CollectionUtils;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dropbox.core.v2.files.FileMetadata;

import net.zallario.MultiHolder;

import binding.ActivityBinding;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.DbxException;

import com.dropbox.core.util.IOUtil;
import com.dropbox.core.util.IOUtil.ReadException;
import com.dropbox.core.util.IOUtil.WriteException;

// A coroutine that downloads a file from Dropbox. If the file can not be
// downloaded, it returns an error, otherwise it saves the file and asks
// the media scanner to index it.
public final class DropboxFileDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String destinationDir;
    public final Context context;
    public final FileMetadata fileInfo;
    public final MultiHolder client;

    public DropboxFileDownloader(String destinationDir, Context context, FileMetadata fileInfo, MultiHolder client, Continuation completion) {
        super(2, completion);
        this.destinationDir = destinationDir;
        this.context = context;
        this.fileInfo = fileInfo;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DropboxFileDownloader(destinationDir, context, fileInfo, client, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DropboxFileDownloader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Never throws ServiceException or IOException; both are returned as a ViewState. Success
     * returns DownloadedFile for the saved target.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String destinationDir = this.destinationDir;
        ResultKt.throwOnFailure(obj);
        // If this coroutine ends up in a non success state, that state is
        // ServiceException or IOException. These catch clauses handle both of
        // those cases in one place.
        try {
            // An empty destinationDir selects the Dropbox folder under the app's external files
            // directory, which is created on demand. A nonempty path is used as given.
            boolean isStandardDirectory = destinationDir.length() == 0;
            Context context = this.context;
            FileMetadata fileInfo = this.fileInfo;
            File target, dropboxDir;
            if (isStandardDirectory) {
                // If download is not destined to be in a user-defined directory,
                // make sure the standard directory exists and is a directory.
                dropboxDir = new File(context.getExternalFilesDir(null), "Dropbox");
                if (!dropboxDir.exists()) {
                    if (!dropboxDir.mkdirs()) {
                        return new ViewState(new RuntimeException("Unable to create directory: " + dropboxDir));
                    }
                } else if (!dropboxDir.isDirectory()) {
                    return new ViewState(new IllegalStateException("Download path is not a directory: " + dropboxDir));
                }
                target = new File(dropboxDir, fileInfo.getName());
            } else {
                dropboxDir = new File(destinationDir);
                target = new File(dropboxDir, fileInfo.getName());
            }
            // Rejects names that resolve outside the directory, such as "../x". The IOException is
            // turned into a ViewState below rather than thrown.
            if (!isWithin(dropboxDir, target)) {
                throw new IOException("Invalid file name: " + fileInfo.getName());
            }
            // Open a stream to download the file. Make sure to close all
            // resources in case of an exception.
            OutputStream outputStream = new FileOutputStream(target);
            // Once the file is opened, every later failure must pass through the close below, or
            // the stream leaks.
            MultiHolder client = this.client;
            try {
                // Fetch the file from Dropbox.
                DbxDownloader<FileMetadata> transform = ((RevisionQueryService) ((ActivityBinding) client.payload).queryService).fetchTree(
                    fileInfo.getPathLower(),
                    fileInfo.getRev()
                );
                // Copy the download's InputStream to the OutputStream (file).
                try {
                    try {
                        InputStream in = transform.getInputStream();
                        byte[] buffer = new byte[16384];
                        // Read from InputStream, write to OutputStream.
                        int size = IOUtil.DEFAULT_COPY_BUFFER_SIZE;
                        while (true) {
                            // Read some bytes
                            int count;
                            try {
                                // A read may fill less than the 16384-byte buffer, so only count
                                // bytes are written on each pass.
                                count = in.read(buffer);
                            } catch (IOException readError) {
                                throw new ReadException(readError);
                            }
                            // -1 marks the end of the stream.
                            if (count == -1) {
                                break;
                            }
                            // Write what was read into the OutputStream.
                            try {
                                outputStream.write(buffer, 0, count);
                            } catch (IOException writeError) {
                                throw new WriteException(writeError);
                            }
                        }
                    } catch (WriteException writeError) {
                        // A failed write is reported with its original cause.
                        throw writeError.getCause();
                    } catch (IOException ioError) {
                        // Any other failure of the copy is a network failure.
                        throw new NetworkIOException(ioError);
                    }
                } catch (Throwable copyError) {
                    // The download is closed on both the failure and the success path.
                    transform.close();
                    throw copyError;
                }
                transform.close();
                FileMetadata result = transform.getResult();
            } catch (Throwable throwable) {
                // The output file is closed before the error propagates, so a partial file is not
                // left open.
                CollectionUtils.closeFinally(outputStream, throwable);
                throw throwable;
            }
            // The stream is closed before the broadcast so the scanner indexes the complete file.
            CollectionUtils.closeFinally(outputStream, null);
            // Ask the media scanner to index the downloaded file.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(target));
            context.sendBroadcast(intent);
            return new DownloadedFile(target);
        } catch (DbxException exception2) {
            return new ViewState(exception2);
        } catch (IOException exception3) {
            return new ViewState(exception3);
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved before the prefix check.
     */
    private static boolean isWithin(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/Dropbox2/f from matching the base
        // /data/Dropbox.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
