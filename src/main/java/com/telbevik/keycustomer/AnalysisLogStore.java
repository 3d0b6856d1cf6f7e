/*
 * Caches lists of EventFields as JSON files in an environment-specific folder under the app's
 * files directory. writeBatch turns a list into one new file named from the current millisecond,
 * and write wraps a single event in a list and passes it to writeBatch. read gathers files whose
 * names start with log_, parses each one and deletes it, and keeps its events only when the delete
 * succeeds. If the environment code is unknown, cacheDir may be null, and then writeBatch, write
 * and read do nothing or return null.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AnalysisLogStore implements LogCache {
    /**
     * When this is null, write, writeBatch and read return early and log only a debug message.
     */
    public final File cacheDir;

    /**
     * Gates only the debug and warning messages; errors and exceptions are logged regardless.
     */
    public boolean debugEnabled = false;

    public AnalysisLogStore(Context context, int env) {
        // For example, env 3 gives the folder MCAnalysisLog/product under getFilesDir(); codes
        // outside 0 to 3 make envName return null.
        String envName = envName(env);
        if (DeviceInfo.isNotEmpty(envName)) {
            cacheDir = new File(context.getFilesDir(), "MCAnalysisLog" + File.separator + envName);
            if (!cacheDir.exists()) {
                // The result of mkdirs is ignored here; writeBatch and read create the folder
                // again and re-check that it exists.
                cacheDir.mkdirs();
            }
        } else {
            cacheDir = null;
        }
    }


    @Override
    public void writeBatch(List<EventFields> eventFieldsList) {
        if (cacheDir == null) {
            if (debugEnabled) {
                Logger.debug("忽略不正确的环境配置");
            }
            return;
        }

        if (DeviceInfo.isListEmpty(eventFieldsList)) {
            if (debugEnabled) {
                Logger.debug("写文件缓存--忽略空数据");
            }
            return;
        }

        // Recreates the folder if it was removed after construction, then checks again because
        // mkdirs can fail.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        if (!cacheDir.exists()) {
            if (debugEnabled) {
                Logger.debug("写文件缓存--缓存文件夹不存在");
            }
            return;
        }


        // Names are log_ plus the millisecond clock, so two batches written in the same
        // millisecond get the same name; the exists check below drops the later batch instead of
        // overwriting the earlier file.
        String fileName = generateFileName();
        File logFile = new File(cacheDir, fileName);
        if (logFile.exists()) {
            if (debugEnabled) {
                Logger.warn("写文件缓存--fileName=%s is exists!", fileName);
            }
            return;
        }

        // The whole list goes into one file, which readLogFile later reads back with
        // JsonUtils.parseList.
        String json = JsonUtils.toJson(eventFieldsList);
        writeLogFile(logFile, json);

    }


    @Override
    public void write(EventFields eventFields) {
        if (cacheDir == null) {
            if (debugEnabled) {
                Logger.debug("忽略不正确的环境配置");
            }
            return;
        }

        if (eventFields == null) {
            if (debugEnabled) {
                Logger.debug("写文件缓存--忽略空数据");
            }
            return;
        }

        // Goes through writeBatch, so a single event gets its own log_ file like any batch.
        List<EventFields> eventFieldsList = new LinkedList<>();
        eventFieldsList.add(eventFields);

        writeBatch(eventFieldsList);
    }

    @Override
    public List<EventFields> read(int count) {
        if (cacheDir == null) {
            if (debugEnabled) {
                Logger.debug("忽略不正确的环境配置");
            }
            return null;
        }

        // A non-positive count returns null, not an empty list, so callers must handle both null
        // and empty.
        if (count <= 0) {
            if (debugEnabled) {
                Logger.debug("读文件缓存--count 必须大于0，your count = %s", count);
            }
            return null;
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (!cacheDir.exists()) {
            if (debugEnabled) {
                Logger.debug("读文件缓存--缓存文件夹不存在");
            }
            return null;
        }

        // Only log_ files are taken, matching generateFileName; listFiles gives no defined order,
        // so files are not read oldest first.
        File[] listFiles = cacheDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.startsWith("log_");
            }
        });

        List<EventFields> all = new ArrayList<>();
        if (listFiles != null && listFiles.length > 0) {
            for (File f : listFiles) {
                if (!f.isDirectory()) {
                    // The limit is checked before each file, not per event, so the result can
                    // exceed count: with count 5 and files of 3 and 4 events, both files are read
                    // and 7 events are returned.
                    if (all.size() >= count) {
                        break;
                    }

                    List<EventFields> eventFieldsList = readLogFile(f);
                    // Events are added only when the delete succeeds, so a file that cannot be
                    // removed returns nothing now and stays for a later read; a file that fails to
                    // parse gives null, is still deleted, and adds nothing.
                    if (f.delete()) {
                        if (!DeviceInfo.isListEmpty(eventFieldsList)) {
                            all.addAll(eventFieldsList);
                        }
                    }

                }
            }
        }

        if (debugEnabled) {
            Logger.debug("读文件缓存--目标读取数量count=%s,读取数量size=%s", count, all.size());
        }


        // Gives an empty list when the folder holds no log_ files.
        return all;
    }

    @Override
    public int size() {
        // Always 0; the cached files and events are not counted.
        return 0;
    }

    public final String generateFileName() {
        return String.format("log_%s", System.currentTimeMillis());
    }

    /**
     * Maps the environment code to the subfolder name; any other code logs an error and returns
     * null.
     */
    public final String envName(int part) {
        switch (part) {
            case 0:
                return "none";
            case 1:
                return "test";
            case 2:
                return "stage";
            case 3:
                return "product";
            default:
                //理论不会发生
                Logger.error("never here");
                return null;
        }
    }

    /**
     * Returns null after printing the stack trace if reading or parsing throws; the finally block
     * closes the reader in every case.
     */
    public final List<EventFields> readLogFile(File file) {
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            return JsonUtils.parseList(fileReader, EventFields.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }
        return null;
    }

    /**
     * IOExceptions are logged and swallowed, so writeBatch cannot tell whether the file was
     * written.
     */
    public final void writeLogFile(File logFile, String json) {
        Writer writer = null;
        try {
            writer = new FileWriter(logFile);
            writer.write(json);

            if (debugEnabled) {
                Logger.debug("写文件缓存--写入文件成功fileName=%s,json=%s!", logFile.getName(), json);
            }

        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }
    }

}
