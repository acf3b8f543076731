/*
 * Wraps a file in one of two ways: by a path or Uri with a stored size, or by a java.io.File or a
 * DocumentFile. isDirectory, getName, length and listFiles look at file first and then
 * documentFile, and fall back to false, "", 0 or null when neither is set. delete uses only path
 * and uri, so an MFile built from a File or DocumentFile alone is not removed by it. getSize
 * returns the stored size, while length asks the wrapped file each time.
 */
package com.team.cleaner.bean;

import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.team.cleaner.app.App;

import java.io.File;

public class MFile {
    private File file;

    private DocumentFile documentFile;

    private Uri uri;
    private String path;
    private long size;

    /**
     * Sets only path and size; file and documentFile stay null, so getName returns "" and length
     * returns 0 for this form.
     */
    public MFile(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public MFile(Uri uri, long size) {
        this.uri = uri;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public MFile(File file) {
        this.file = file;
    }

    public MFile(DocumentFile documentFile) {
        this.documentFile = documentFile;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }

    public void setDocumentFile(DocumentFile documentFile) {
        this.documentFile = documentFile;
    }

    public boolean isDirectory() {
        if (file != null) {
            return file.isDirectory();
        } else if (documentFile != null) {
            return documentFile.isDirectory();
        } else {
            return false;
        }
    }

    public String getName() {
        if (file != null) {
            return file.getName();
        } else if (documentFile != null) {
            return documentFile.getName();
        } else {
            return "";
        }
    }

    /**
     * Both branches can run: a path deletes the file or tree on disk, and a uri is opened as a
     * document tree with the application context and deleted.
     */
    public void delete() {
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
        if (uri != null) {
            DocumentFile documentFile = DocumentFile.fromTreeUri(App.getContext(), uri);
            if (documentFile != null) {
                documentFile.delete();
            }
        }
    }


    /**
     * Deletes a tree depth-first: the contents go before the directory itself. A path that does
     * not exist is neither a file nor listable, so nothing happens.
     */
    private void deleteFile(File file) {

        if (file == null) {
            return;
        }

        // A plain file is deleted at once and needs no listing.
        if (file.isFile()) {
            file.delete();
            return;
        }

        // listFiles returns null for a path that isn't a listable directory, and then the
        // directory is left in place.
        File[] files = file.listFiles();
        if (files != null) {
            //先清空文件目录里面的内容
            for (File inFile : files) {
                if (inFile.isFile()) {
                    inFile.delete();
                } else {
                    deleteFile(inFile);
                }
            }
            //最后删除主文件目录
            file.delete();
        }
    }

    /**
     * Reads the current length from the wrapped file rather than the size given at construction.
     */
    public long length() {
        if (file != null) {
            return file.length();
        } else if (documentFile != null) {
            return documentFile.length();
        } else {
            return 0;
        }
    }

    /**
     * Children are wrapped as the same kind as the parent. This returns null when neither file nor
     * documentFile is set, or when the file can't be listed.
     */
    public MFile[] listFiles() {
        if (file != null) {
            File[] files = file.listFiles();
            if (files == null) return null;
            MFile[] mFiles = new MFile[files.length];
            for (int i = 0; i < files.length; i++) {
                mFiles[i] = new MFile(files[i]);
            }
            return mFiles;
        } else if (documentFile != null) {
            DocumentFile[] documentFiles = documentFile.listFiles();
            MFile[] mFiles = new MFile[documentFiles.length];
            for (int i = 0; i < documentFiles.length; i++) {
                mFiles[i] = new MFile(documentFiles[i]);
            }
            return mFiles;
        } else {
            return null;
        }
    }


}
