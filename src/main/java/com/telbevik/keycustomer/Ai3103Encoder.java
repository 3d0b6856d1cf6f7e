/*
 * Subclass of AiWeightDecoder that appends the fixed text "(3103)" whatever the argument, and
 * whose normalize returns its input unchanged.
 */
package com.telbevik.keycustomer;

public final class Ai3103Encoder extends AiWeightDecoder {
    public Ai3103Encoder(CodeContext codeContext) {
        super(codeContext);
    }

    @Override // com.telbevik.keycustomer.AiWeightDecoder
    public void appendAi3103(StringBuilder sb, int i) {
        sb.append("(3103)");
    }

    @Override // com.telbevik.keycustomer.AiWeightDecoder
    public int normalize(int i) {
        return i;
    }
}
