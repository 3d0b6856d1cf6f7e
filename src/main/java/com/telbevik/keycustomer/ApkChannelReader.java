/*
 * Reads channel information out of an APK file. read opens the file, and readBlockValue finds the
 * end-of-central-directory record. It then follows that record's central directory offset back to
 * the signing block footer, checks the magic and walks the ID-value pairs. readAt performs every
 * positioned read and returns a little-endian buffer. The first pair with the wanted ID is decoded
 * as UTF-8 JSON, and its channel key becomes an ApkChannelInfo. A malformed structure, an I/O
 * error or a JSON error all end in null rather than a thrown exception.
 */
package com.telbevik.keycustomer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * 从 APK 签名块（APK Signing Block，位于中央目录之前）里读出渠道打包时写入的 ID-值对
 * （ID 0x71777777，值为 JSON：{"channel":"..."}）。没有签名块或没有该 ID 时返回 null。
 */
public final class ApkChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Fixed part of the end-of-central-directory record; a file shorter than this can't hold one.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkChannelReader() {
    }

    public static ApkChannelInfo read(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            String json = readBlockValue(file, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            // optString with a null fallback leaves the channel null when the JSON lacks the key,
            // but an info object is still returned.
            return new ApkChannelInfo(new JSONObject(json).optString("channel", null));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readBlockValue(RandomAccessFile file, int id) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return null;
        }
        // 从文件尾往前找中央目录结束记录（注释最长 65535 字节）
        int scan = (int) Math.min(length, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = readAt(file, length - scan, scan);
        int eocd = -1;
        // The scan runs backwards from the last offset where a whole record fits, so the record
        // nearest the end wins.
        for (int i = scan - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        // Offset 16 of the record holds the 32-bit central directory offset, and the mask reads it
        // as unsigned.
        long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        // At least 32 bytes must come before the central directory: the 24-byte footer plus the
        // 8-byte size at the block start.
        if (centralDirOffset < 32) {
            return null;
        }
        // 签名块尾：块大小(8) + 魔数(16)
        ByteBuffer footer = readAt(file, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        // The size field doesn't count itself, so the block starts 8 bytes before the span it
        // counts. Example: an offset of 4096 and a size of 1000 give a start of 3088.
        long blockStart = centralDirOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // ID-值对：长度(8，含 ID) + ID(4) + 值
        ByteBuffer pairs = readAt(file, blockStart + 8, (int) (blockSize - 24));
        // Twelve bytes is the smallest pair header: an 8-byte length plus a 4-byte ID.
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            // A length shorter than the ID, or one running past the buffer, marks a corrupt block,
            // and the search stops with null.
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            int valueLength = (int) (pairLength - 4);
            if (pairId == id) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return new String(value, Charset.forName("UTF-8"));
            }
            // Skipping the value of a non-matching pair lands on the next length field.
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    private static ByteBuffer readAt(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // ZIP and signing block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
