/*
 * Collects array content in chunks. appendChunk links a filled buffer into a singly linked list,
 * adds its used length to the running total and returns a new, larger buffer to fill next.
 * concatenate copies every chunk, plus the current partial buffer, into one array of exactly the
 * total size. reset and complete keep the last chunk's array in head so it can be reused.
 */
package com.telbevik.keycustomer;

/*
 * 分块累积数组内容的构建器，最终拼接为一个完整数组
 */
public abstract class ChunkedArrayBuilder<T> {
    public Chunk<T> last;
    public Chunk<T> first;
    public int length;

    /**
     * 重置构建器，保留最后一个分块的缓冲区以便复用
     */
    public void reset() {
        // head changes only when a chunk exists, so resetting an empty builder keeps the previous
        // head.
        if (last != null) {
            head = last.getData();
        }
        last = null;
        first = null;
        length = 0;
    }

    public final T appendChunk(T curr, int currLen) {
        Chunk<T> next = new Chunk<>(curr, currLen);
        if (first == null) {
            last = next;
            first = next;
        } else {
            last.setNext(next);
            last = next;
        }
        // Growth example: a 1000-element chunk leads to a 2000-element buffer, and a 20000-element
        // chunk leads to a 25000-element one.
        length += currLen;
        // 下一个缓冲区：小于 16384 时翻倍，否则增加四分之一
        return allocate((currLen < 16384) ? (currLen + currLen) : (currLen + (currLen >> 2)));
    }

    // @return （总）累积缓冲区的长度
    public int getLength() {
        return length;
    }

    // @return 连接后的缓冲区数据
    public T
    concatenate(T curr, int currLen) {
        final int totalLen = length + currLen;
        T fullChunks = allocate(totalLen);
        int ptr = 0;
        for (Chunk<T> curr0 = first; curr0 != null; curr0 = curr0.getNext()) {
            ptr = curr0.copyTo(fullChunks, ptr);
        }
        System.arraycopy(curr, 0, fullChunks, ptr, currLen);
        ptr += currLen;
        // Example: chunks of 1000 and 2000 plus currLen 500 give a 3500-element array, and any
        // other copied count throws. The chunk list is left as it was.
        if (ptr != totalLen) {
            throw new IllegalStateException("Should have gotten " + totalLen + " entries, got " + ptr);
        }
        return fullChunks;
    }

    /**
     * 重置后返回可复用的缓冲区，没有时分配一个新的
     */
    public T complete() {
        reset();
        // Falls back to a new 12-element buffer while head is still null.
        return head != null ? head : allocate(12);
    }

    public abstract T allocate(int size);

    public static final class Chunk<T> {
        public final T data;
        public final int size;
        public Chunk<T> next;

        public Chunk(T data, int dataLen) {
            this.data = data;
            size = dataLen;
        }

        /**
         * 复制当前块的所有数据到目标缓冲区，开始在指定的偏移量
         *
         * @return 将数据复制到的偏移量（指定量+要复制的块的大小）
         */
        public int copyTo(T dst, int offset) {
            System.arraycopy(data, 0, dst, offset, size);
            return offset + size;
        }

        public T getData() {
            return data;
        }

        public void setNext(Chunk<T> next) {
            if (this.next != null) { // sanity check
                throw new IllegalStateException();
            }
            this.next = next;
        }

        public Chunk<T> getNext() {
            return next;
        }
    }

    public T head;
}
