/*
 * Unpacks a zip stream into targetDir entry by entry, creating folders as needed and copying each
 * file's bytes. It returns false at the first I/O or folder failure, leaving files already written
 * in place, and true otherwise; closing the ZipInputStream at the end also closes the caller's
 * stream.
 */
package com.veltarex.photoeditor.ly.Utill;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    public static Boolean extract(InputStream inputStream, String targetDir) {
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
        try {
            byte[] buffer = new byte[2048];
            ZipEntry entry = null;
            int count = 0;
            while (true) {
                try {
                    entry = zipInputStream.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                File file = new File(targetDir, entry.getName());
                // Skip entries that would be written outside the target directory
                try {
                    // The separator suffix stops a sibling such as out2 matching a target named
                    // out; an entry like ../x resolves outside and is skipped, as is one resolving
                    // to the target itself.
                    if (!file.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An entry whose canonical path cannot be resolved is skipped rather than
                    // failing the whole extract.
                    continue;
                }
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    try {
                        // The exception is thrown and caught only to print the failing directory;
                        // the method still returns false.
                        throw new Exception("Failed to ensure directory: " + dir.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
                if (entry.isDirectory()) {
                    continue;
                }
                BufferedOutputStream outputStream;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }
                try {
                    while (true) {
                        try {
                            // read returns -1 at the end of the current entry, not the archive, so
                            // this loop copies one file.
                            count = zipInputStream.read(buffer);
                            if (count == -1) {
                                break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                        try {
                            outputStream.write(buffer, 0, count);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                } finally {
                    // The output is closed even when the copy returns false; a close failure on
                    // its own also makes the result false.
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                long time = entry.getTime();
                // getTime is -1 when the entry carries no time, so only a positive value is
                // applied.
                if (time > 0L) {
                    file.setLastModified(time);
                }
            }
        } finally {
            try {
                zipInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
