package app.repo;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.FileMetadata;

import java.util.regex.Pattern;

import com.dropbox.core.v2.files.ListFolderResult;

public final class RevisionQueryService {
    public final DbxUserFilesRequests delegate;

    public RevisionQueryService(DbxUserFilesRequests delegate) {
        this.delegate = delegate;
    }

    public final DbxDownloader<FileMetadata> fetchTree(String path, String rev) throws DbxException {
        // A null rev skips validation. Otherwise rev needs at least 9 lowercase hex characters:
        // "abc123def" passes, while "abc12" and "ABC123DEF" throw.
        if (rev != null) {
            if (rev.length() < 9) {
                throw new IllegalArgumentException("String 'rev' is shorter than 9");
            }
            if (!Pattern.matches("[0-9a-f]+", rev)) {
                throw new IllegalArgumentException("String 'rev' does not match pattern");
            }
        }
        // The SDK's files/download route with no extra headers; its error comes back as
        // DownloadErrorException.
        return delegate.download(path, rev);
    }

    public final ListFolderResult fetchCommit(String rev) throws DbxException {
        // files/list_folder with the SDK's defaults (not recursive, mounted folders and
        // non-downloadable files included); its error comes back as ListFolderErrorException.
        return delegate.listFolder(rev);
    }
}
