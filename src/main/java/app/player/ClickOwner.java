/*
 * Tracks one incoming file at a time. handleFormData closes any previous output and opens a new
 * file, writes go to outputStream, and reset closes it and reports whether a file was open.
 */
package app.player;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The file being received by the Wi-Fi transfer server: the form field names it, the file part's
 * bytes go to {@link #outputStream}, and {@link #reset()} closes it when the request ends.
 */
public final class ClickOwner {

    /** The folder received files are written to. */
    public final File folder;
    /** The open output of the file being received; null when no file is being received. */
    public BufferedOutputStream outputStream;
    /** Bytes received for the current file. */
    public long size;
    /** The name of the current (or last) file. */
    public String fileName;

    public ClickOwner(File folder) {
        this.folder = folder;
    }

    /** Opens the named file in the folder for the bytes that follow, restarting the count. */
    public void handleFormData(String name) {
        // Closes any file still open, so starting a new field never leaves the previous stream
        // open.
        reset();
        fileName = name;
        size = 0;
        // The result of mkdirs is not checked; if the folder can't be made, opening the file below
        // fails and outputStream stays null.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try {
            // new File(name).getName() keeps only the last path segment, so "a/b/song.mp3" is
            // written as song.mp3 directly in the folder.
            outputStream = new BufferedOutputStream(new FileOutputStream(new File(folder, new File(name).getName())));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A file that can't be opened leaves outputStream null, which reset then reports as
            // false.
            outputStream = null;
        }
    }

    /** Closes the output; true when a file was open, i.e. one was received. */
    public boolean reset() {
        BufferedOutputStream output = outputStream;
        // The field is cleared before closing, so even a failing close leaves no open stream, and
        // a second reset returns false.
        outputStream = null;
        if (output == null) {
            return false;
        }
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns true even when close threw, because a file had been open.
        return true;
    }
}
