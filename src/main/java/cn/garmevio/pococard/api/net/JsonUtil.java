/*
 * Helpers that make logged JSON readable. formatJson re-indents a compact JSON string with tabs,
 * and decodeUnicode turns backslash escapes back into the characters they name. HttpLogger applies
 * decodeUnicode first and then formatJson.
 */
package cn.garmevio.pococard.api.net;

public class JsonUtil {

    /**
     * 格式化Json字符串
     */
    public static String formatJson(String jsonStr) {
        // Null or empty input returns an empty string instead of throwing.
        if (null == jsonStr || "".equals(jsonStr))
            return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean inString = false;
        boolean escaped = false;
        // Single pass over the characters. An opening bracket ends the line and adds one tab
        // level, a closing bracket drops a level on a new line, and a comma breaks the line at the
        // current level. For example, {"a":[1,2]} becomes six lines: {, then one tab and "a":[,
        // then two tabs and 1, then two tabs and 2, then one tab and ], then }.
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            // Inside a string value every character is kept as it is, up to the closing quote.
            if (inString) {
                // escaped records whether the previous character was an unconsumed backslash. An
                // escaped quote such as \" therefore keeps the string open, and only a bare quote
                // closes it.
                inString = escaped || current != '"';
                escaped = !escaped && current == '\\';
                sb.append(current);
                continue;
            }
            // An opening quote starts a string and is appended by the default case below.
            inString = current == '"';
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // indent is not clamped, so unbalanced closers can make it negative, and
                    // addIndentBlank then adds no tabs.
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash outside a string stays on the same line.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * 添加缩进
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }
}
