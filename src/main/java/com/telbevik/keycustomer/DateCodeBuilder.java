/*
 * Builds a code string for a context whose type is 84 and throws NotFoundError for any other type.
 * The string has a header, one field and an optional date. appendPrefixed and extractValue split a
 * field value at 100000: the quotient follows the prefix inside parentheses, and the remainder is
 * the value. The date is read as one 16-bit value.
 */
package com.telbevik.keycustomer;

/**
 * 解析带日期字段的编码, 日期按 YYMMDD 追加在末尾
 */
public final class DateCodeBuilder extends BaseCodeFormatter {

    public final String suffix;
    public final String prefix;

    public DateCodeBuilder(CodeContext codeContext, String prefix, String suffix) {
        super(codeContext);
        this.suffix = suffix;
        this.prefix = prefix;
    }

    @Override
    public String buildCode() throws NotFoundError {
        // Type is checked before anything is appended, so a wrong type throws and no partial code
        // is produced.
        if (getCodeContext().getType() != 84) {
            throw NotFoundError.getNotFoundInstance();
        }

        final StringBuilder builder = new StringBuilder();
        appendHeader(builder, 8);
        appendField(builder, 48, 20);
        appendDate(builder, 68);
        return builder.toString();
    }

    @Override
    public void appendPrefixed(StringBuilder builder, int field) {
        // With field 1234567, this appends "(" + prefix + "12)", and extractValue returns 34567.
        builder.append('(').append(prefix).append(field / 100000).append(')');
    }

    @Override
    public int extractValue(int field) {
        return field % 100000;
    }

    public final void appendDate(StringBuilder builder, int start) {
        final int data = getSource().readValue(start, 16);
        // A raw value of 38400 adds nothing, not even the suffix.
        if (data == 38400) {
            return;
        }
        builder.append('(').append(suffix).append(')');
        // The value packs the day in the low 5 bits and months since year zero above them. For
        // example, 1993 gives day 9, time 62, month 3 and year 5, which is written as
        // (suffix)050309.
        final int day = data % 32;
        final int time = data / 32;
        final int month = (time % 12) + 1;
        final int year = time / 12;
        // Each part gets a leading zero only below 10, so a year of 100 or more prints three
        // digits.
        if (year / 10 == 0) {
            builder.append('0');
        }
        builder.append(year);
        if (month / 10 == 0) {
            builder.append('0');
        }
        builder.append(month);
        if (day / 10 == 0) {
            builder.append('0');
        }
        builder.append(day);
    }
}
