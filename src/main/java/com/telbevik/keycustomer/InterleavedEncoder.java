/*
 * BitMatrixParser reads the version and the raw codewords, and DataBlock splits them into blocks.
 * Each block is corrected in place with a Reed-Solomon decoder, and its data codewords are woven
 * into one array in interleaved order. DecodedBitStreamParser then turns that array into a
 * DecoderResult. One decoder instance is built in the constructor and reused for every block.
 */
package com.telbevik.keycustomer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ChecksumException;

/**
 * Corrects errors in the interleaved data blocks of a Data Matrix symbol and decodes the result.
 */
public final class InterleavedEncoder {
	public final ReedSolomonDecoder encoder;

	public InterleavedEncoder() {
		encoder = new ReedSolomonDecoder(GenericGF.m);
	}


	/**
	 * The second argument is the block's data codeword count, and the decoder is given the length
	 * minus that as the error-correction count. So an 8-codeword block with 5 data codewords gets
	 * 3, and only the first 5 corrected values are copied back. A correction failure is thrown as
	 * a ChecksumException.
	 */
	public final void encodeBlock(byte[] bytes, int forECBytesInBlock) {
		int dataBytesInBlock = bytes.length;
		int[] toRSEncode = new int[dataBytesInBlock];
		for (int i = 0; i < toRSEncode.length; i++) {
			// Masking with 0xFF turns each signed byte into an unsigned 0..255 value, so -1
			// becomes 255.
			toRSEncode[i] = bytes[i] & 0xFF;
		}
		try {
			encoder.decode(toRSEncode, bytes.length - forECBytesInBlock);
		} catch (ReedSolomonException e) {
			throw sneakyThrow(ChecksumException.getChecksumInstance());
		}
		for (int i = 0; i < forECBytesInBlock; i++) {
			bytes[i] = (byte) toRSEncode[i];
		}
	}


	public DecoderResult encode(BitMatrix bitMatrix) {

		BitMatrixParser reader = new BitMatrixParser(bitMatrix);

		Version formatInfo = reader.getVersion();

		// Read codewords
		DataBlock[] dataBlocks = DataBlock.getDataBlocks(reader.readCodewords(), formatInfo);
		int totalBytes = 0;
		for (DataBlock dataBlock : dataBlocks) {
			totalBytes += dataBlock.getNumDataCodewords();
		}
		byte[] codewordBytes = new byte[totalBytes];

		for (int i1 = 0; i1 < dataBlocks.length; i1++) {
			DataBlock dataBlock = dataBlocks[i1];
			byte[] bytes = dataBlock.getCodewords();
			int i = 0;
			int dataBytesInBlock = dataBlock.getNumDataCodewords();
			encodeBlock(bytes,dataBytesInBlock);
			while (i < dataBytesInBlock) {
				// Data byte i of block i1 goes to index i1 + i * blockCount. With 2 blocks, block
				// 0 fills indexes 0, 2, 4… and block 1 fills 1, 3, 5….
				codewordBytes[i1 + i * dataBlocks.length] = bytes[i];
				i++;
			}
		}

		return DecodedBitStreamParser.decode(codewordBytes);
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw sneakyThrow(...). Because the
		// cast to T is erased, the checked exception passes through without a throws clause.
		throw (T) thrown;
	}

}
