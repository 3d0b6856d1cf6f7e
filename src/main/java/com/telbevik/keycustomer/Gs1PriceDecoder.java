/*
 * Decodes a compressed GTIN followed by a price field and returns both as one string, rethrowing
 * any failure unchanged.
 */
package com.telbevik.keycustomer;

public final class Gs1PriceDecoder extends AbstractExpandedDecoder {

  public Gs1PriceDecoder(CodeContext information) {
    super(information);
  }

  @Override
  public String decode() {
    try {
      // Information shorter than 48 is rejected with the not-found error before any decoding
      // starts.
      if (this.getInformation().getSize() < 48) {
        throw NotFoundError.getNotFoundInstance();
      }

      StringBuilder buff = new StringBuilder();

      this.decodeCompressedGtin(buff, 8);

      // The value decoded at 48 with length 2 becomes the last digit of the parenthesised
      // identifier, for example 2 yields "(3922)"; the field block is then decoded from 50.
      int pricePrecision = this.getGeneralDecoder().decodeValue(48, 2);
      buff.append("(392");
      buff.append(pricePrecision);
      buff.append(')');

      CodePair generalDecode = this.getGeneralDecoder().decodeFieldBlock(50, null);
      buff.append(generalDecode.getNewString());

      return buff.toString();
    } catch (Throwable thrown) {
      // Every throwable, checked ones included, leaves through sneakyThrow unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it on the method signature.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
