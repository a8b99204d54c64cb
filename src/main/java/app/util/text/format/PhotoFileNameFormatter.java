package app.util.text.format;

/**
 * Joins the parts of a photo's title and file name in order.
 */
public class PhotoFileNameFormatter {

    public static String format(String prefix, String timeStamp) {
        return prefix + timeStamp;
    }

    public static String format(StringBuilder builder, String title, String extension) {
        return builder.append(title).append(extension).toString();
    }
}
