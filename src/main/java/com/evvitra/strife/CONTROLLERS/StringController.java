/*
 * Formats numbers, durations, epoch times and enum-style names for display. Large counts are
 * abbreviated with k, m, b, t and q suffixes. Underscore names become capitalised words, separated
 * by spaces or line breaks.
 */
package com.evvitra.strife.CONTROLLERS;

import android.text.format.DateUtils;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringController {


    private static final String[] NAMES = { "k", "m", "b", "t", "q"};
    private static final BigInteger THOUSAND = BigInteger.valueOf(1000);
    /**
     * Suffix for each power of a thousand, from 1000→k up to 10^15→q; floorEntry picks the largest
     * power not above a value.
     */
    private final static NavigableMap<BigInteger, String> MAP;

    static {
        MAP = new TreeMap<BigInteger, String>();

        for (int i = 0; i < NAMES.length; i++) {
            MAP.put(THOUSAND.pow(i + 1), NAMES[i]);
        }

    }

    /**
     * Only values above 99999 are abbreviated, so 99999 stays as given and 100000 becomes "100k".
     * Parsing as a long throws on text that is not an integer.
     */
    public static String bigNumberString(String numberToConvert)
    {
        return Long.parseLong(numberToConvert) > 99999 ? createNumberString(new BigInteger(numberToConvert)) : numberToConvert;
    }

    public static String minutesToString(long minutes)
    {
        // formatElapsedTime takes seconds, so 90 minutes becomes 5400 seconds and prints
        // "1:30:00".
        return DateUtils.formatElapsedTime(minutes*60);
    }

    public static int secondsToMinutes(long seconds)
    {
        // The cast applies before the division, which then truncates, so 125 seconds gives 2.
        return (int) seconds / 60;
    }

    public static String secondsToString(long seconds)
    {
        return DateUtils.formatElapsedTime(seconds);
    }

    public static String epochToString(long epoch)
    {

        // The epoch is in seconds. The offset is the zone's offset at the given epoch, so
        // daylight saving is applied as it was at that time.
        Instant instant = Instant.ofEpochSecond(epoch);
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDateTime date = LocalDateTime.ofEpochSecond(epoch, 0, zoneId.getRules().getOffset(instant));

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/d/y, h:mm a", Locale.ENGLISH);
        String formattedDate = date.format(formatter);

        return formattedDate;

    }
    public static String epochToStringNL(long epoch)
    {

        // Same conversion as epochToString, but the date and time are split onto two lines.
        Instant instant = Instant.ofEpochSecond(epoch);
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDateTime date = LocalDateTime.ofEpochSecond(epoch, 0, zoneId.getRules().getOffset(instant));

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/d/y\nh:mm a", Locale.ENGLISH);
        String formattedDate = date.format(formatter);

        return formattedDate;

    }

    /**
     * Divides down to thousandths of the chosen unit, then formats. 123456: unit k, 123.456,
     * rounded to two places, gives "123.46k"; 200000 gives "200k". From one million up, two
     * decimals are always shown: 2500000 gives "2.50m" and 3000000 gives "3.00m". Values below
     * 1000 return an empty string. DecimalFormat uses the default locale's decimal separator.
     */
    public static String createNumberString(BigInteger value) {
        Map.Entry<BigInteger, String> e = MAP.floorEntry(value);

        if (e == null) return "";

        BigInteger divideBy = e.getKey().divide(THOUSAND);

        BigInteger truncated = value.divide(divideBy);

        // The integer division above has already dropped any digits below a thousandth of the
        // unit.
        double truncated_double = truncated.doubleValue() / 1000;

        DecimalFormat df = new DecimalFormat("0.00");

        if (truncated_double % 1 == 0)
        {
            if (value.compareTo(BigInteger.valueOf(1000000)) < 0)
            {
                return Math.round(truncated_double) + e.getValue();
            }
            else return df.format(truncated_double) + e.getValue();
        }

        else
        {
            if (value.compareTo(BigInteger.valueOf(1000000)) < 0)
            {
                double rounded = Math.round((truncated_double * 100)) / 100.0;
                return (rounded % 1 == 0 ? String.valueOf(Math.round(rounded)) : String.valueOf(rounded)) + e.getValue();
            }
            else return df.format(truncated_double) + e.getValue();
        }
    }

    /**
     * Lowercases the text, turns underscores into spaces, then uppercases the first word character
     * after each word boundary, so "DARK_ELF" becomes "Dark Elf". An uppercased word character
     * never holds '$' or '\', so appendReplacement treats it literally.
     */
    public static String titleStyleCapitals(String str) {

        str = replaceUnderscore(str.toLowerCase());

        StringBuffer res = new StringBuffer();

        Pattern pattern = Pattern.compile("\\b(\\w){1}");
        Matcher matcher = pattern.matcher(str);

        while (matcher.find()) {
            matcher.appendReplacement(res, matcher.group(1).toUpperCase());
        }

        matcher.appendTail(res);

        return res.toString();
    }

    public static String replaceNewLine (String str)
    {
        // Turns each line break into an underscore, the reverse of replaceUnderscoreNewLine.
        return str.replaceAll("\n", "_");
    }

    static String replaceUnderscore (String str)
    {
        return str.replaceAll("_", " ");
    }

    static String replaceUnderscoreNewLine (String str)
    {
        return str.replaceAll("_", "\n");
    }

    /**
     * Same capitalisation as titleStyleCapitals, but underscores become line breaks, so "HIGH_ELF"
     * becomes "High" and "Elf" on separate lines.
     */
    public static String titleStyleCapitalsNewLine(String str) {

        str = replaceUnderscoreNewLine(str.toLowerCase());

        StringBuffer res = new StringBuffer();

        Pattern pattern = Pattern.compile("\\b(\\w){1}");
        Matcher matcher = pattern.matcher(str);

        while (matcher.find()) {
            matcher.appendReplacement(res, matcher.group(1).toUpperCase());
        }

        matcher.appendTail(res);

        return res.toString();
    }

}
