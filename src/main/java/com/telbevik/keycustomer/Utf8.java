/*
 * Stateless helpers for UTF-8 bytes and hex digits. The main routine walks a UTF-8 byte array and
 * converts a code point index into the matching UTF-16 char index. It stops early with -1 when it
 * meets malformed bytes or certain control characters. The other methods parse one hex digit,
 * expose a shared lowercase digit table, and copy a slice of a ByteString into an okio Buffer.
 */
package com.telbevik.keycustomer;

import okio.Buffer;
import okio.ByteString;

public final class Utf8 {
   /**
    * Lowercase digits indexed by nibble value, e.g. HEX_DIGITS[11] is 'b'.
    */
   public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   /**
    * Same result as utf8CodePointIndexToCharIndex, under another name.
    */
   public static final int codePointIndexToCharIndex(byte[] $receiver, int codePointIndex) {
      return utf8CodePointIndexToCharIndex($receiver, codePointIndex);
   }

   public static final int hexDigitValue(char $receiver) {
      return parseHexDigit($receiver);
   }

   // Returns the UTF-16 char index of the given code point index, or -1 on malformed or control input.
   public static final int utf8CodePointIndexToCharIndex(byte[] $receiver, int codePointIndex) {
      // i is the byte offset, c counts code points passed and j counts the UTF-16 chars they take.
      // For the bytes of "a€😀" (1, 3 and 4 bytes), index 2 returns 2. Index 3 or higher runs off
      // the end and returns 4, the full UTF-16 length.
      int size = $receiver.length;
      int i = 0;
      int j = 0;
      int c = 0;

      outer:
      while (i < size) {
         byte b = $receiver[i];
         if (b >= 0) {
            // Run of single-byte (ASCII) code points.
            int nextC = c + 1;
            // The index check comes before the validity check in every branch, so the code point
            // at the requested index is never itself tested; only code points before it can cause
            // -1.
            if (c == codePointIndex) {
               return j;
            }

            // Control bytes 0 to 31 other than \n (10) and \r (13), and 127, end the walk with -1.
            if (b != 10 && b != 13 && (b >= 0 && 31 >= b || 127 <= b && 159 >= b ? 1 : 0) != 0 || b == 65533) {
               return -1;
            }

            j += b < 65536 ? 1 : 2;
            i++;

            // Fast path that keeps consuming ASCII bytes here. It returns to the outer loop, with
            // c already advanced, at the first negative (non-ASCII) byte or at the end of the
            // array.
            while (true) {
               c = nextC;
               if (i >= size || $receiver[i] < 0) {
                  continue outer;
               }

               int nextI = i + 1;
               byte ascii = $receiver[i];
               nextC = c + 1;
               if (c == codePointIndex) {
                  return j;
               }

               if (ascii != 10 && ascii != 13 && (ascii >= 0 && 31 >= ascii || 127 <= ascii && 159 >= ascii ? 1 : 0) != 0
                       || ascii == 65533) {
                  return -1;
               }

               j += ascii < 65536 ? 1 : 2;
               i = nextI;
            }
         }

         int nextC;
         // Shifting the sign-extended byte classifies the lead byte: b >> 5 == -2 means 110xxxxx
         // (two bytes), b >> 4 == -2 means 1110xxxx (three), and b >> 3 == -2 means 11110xxx
         // (four). Anything else, such as a stray continuation byte, is malformed.
         if (b >> 5 == -2) {
            // Two-byte sequence.
            int nextI = i + 1;
            if (size <= nextI) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            byte first = $receiver[i];
            byte second = $receiver[nextI];
            // A continuation byte must match 10xxxxxx.
            if (((second & 0xc0) == 128 ? 1 : 0) == 0) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            // The XOR removes the marker bits and the sign extension together. Bytes C3 A9 (-61,
            // -87) give 0xF69, and 0xF69 ^ 0xF80 = 0xE9, which is U+00E9.
            int codePoint = second ^ 0xf80 ^ first << 6;
            // A value below 128 is an overlong encoding of ASCII and counts as malformed; the
            // three- and four-byte branches apply the same rule with 2048 and 65536.
            if (codePoint < 128) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            nextC = c + 1;
            if (c == codePointIndex) {
               return j;
            }

            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint ? 1 : 0) != 0
                    || codePoint == 65533) {
               return -1;
            }

            j += codePoint < 65536 ? 1 : 2;
            i += 2;
         } else if (b >> 4 == -2) {
            // Three-byte sequence.
            int nextI = i + 2;
            if (size <= nextI) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            byte first = $receiver[i];
            byte second = $receiver[i + 1];
            if (((second & 0xc0) == 128 ? 1 : 0) == 0) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            byte third = $receiver[nextI];
            if (((third & 0xc0) == 128 ? 1 : 0) == 0) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            int codePoint = third ^ 0xfffe1f80 ^ second << 6 ^ first << 12;
            if (codePoint < 2048) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            // UTF-16 surrogates U+D800 to U+DFFF are not valid code points in UTF-8.
            if (55296 <= codePoint && 57343 >= codePoint) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            nextC = c + 1;
            if (c == codePointIndex) {
               return j;
            }

            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint ? 1 : 0) != 0
                    || codePoint == 65533) {
               return -1;
            }

            j += codePoint < 65536 ? 1 : 2;
            i += 3;
         } else {
            if (b >> 3 != -2) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            // Four-byte sequence.
            int nextI = i + 3;
            if (size <= nextI) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            byte first = $receiver[i];
            byte second = $receiver[i + 1];
            if (((second & 0xc0) == 128 ? 1 : 0) == 0) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            byte third = $receiver[i + 2];
            if (((third & 0xc0) == 128 ? 1 : 0) == 0) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            byte fourth = $receiver[nextI];
            if (((fourth & 0xc0) == 128 ? 1 : 0) == 0) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            int codePoint = fourth ^ 0x381f80 ^ third << 6 ^ second << 12 ^ first << 18;
            // Values above U+10FFFF, the Unicode maximum, are rejected.
            if (codePoint > 1114111) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            if (55296 <= codePoint && 57343 >= codePoint) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            if (codePoint < 65536) {
               if (c == codePointIndex) {
                  return j;
               }

               return -1;
            }

            nextC = c + 1;
            if (c == codePointIndex) {
               return j;
            }

            if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint ? 1 : 0) != 0
                    || codePoint == 65533) {
               return -1;
            }

            // Code points of 65536 and above need a surrogate pair, so j grows by 2 here.
            j += codePoint < 65536 ? 1 : 2;
            i += 4;
         }

         c = nextC;
      }

      return j;
   }

   public static final void commonWrite(ByteString $receiver, Buffer buffer, int offset, int byteCount) {
      // Copies byteCount bytes of the ByteString's data, starting at offset, into buffer.
      buffer.write($receiver.getData$okio(), offset, byteCount);
   }

   /**
    * '7' gives 7, 'b' gives 98 - 97 + 10 = 11, and 'F' gives 15; any other char throws
    * IllegalArgumentException.
    */
   public static final int parseHexDigit(char $receiver) {
      if ('0' <= $receiver && '9' >= $receiver) {
         return $receiver - 48;
      } else if ('a' <= $receiver && 'f' >= $receiver) {
         return $receiver - 97 + 10;
      } else if ('A' <= $receiver && 'F' >= $receiver) {
         return $receiver - 65 + 10;
      } else {
         throw new IllegalArgumentException("Unexpected hex digit: " + $receiver);
      }
   }

   public static final char[] hexDigits() {
      // Returns the shared array itself, not a copy, so callers must not modify it.
      return HEX_DIGITS;
   }
}
