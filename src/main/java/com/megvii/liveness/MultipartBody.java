/*
 * Builds a multipart/form-data body in memory. The constructor picks a random 30-character
 * boundary. addPart and writePart append each part to buffer as a boundary line, Content-Type,
 * Content-Disposition, transfer header, data and CRLF. getInputStream and getContentLength add the
 * closing boundary to whatever has been written so far.
 */
package com.megvii.liveness;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

public class MultipartBody implements RequestBody {

    public MultipartBody() {
        boundary = generateBoundary();
    }

    @Override
    public void close() throws IOException, UnsupportedOperationException {
    }

    @Override
    public InputStream getInputStream() {
        // Wraps a copy of the bytes written so far followed by the closing boundary; parts added
        // later are not in the returned stream.
        byte[] body = buffer.toByteArray();
        byte[] end = closingBoundary();
        // The array is grown to hold both pieces and the end marker is copied after the body; for
        // example, 100 body bytes plus the 36-byte end give 136.
        byte[] all = Arrays.copyOf(body, body.length + end.length);
        System.arraycopy(end, 0, all, body.length, end.length);
        return new ByteArrayInputStream(all);
    }

    private byte[] closingBoundary() {
        return ("--" + boundary + "--\r\n").getBytes();
    }

    @Override
    public long getContentLength() {
        // Uses the same arithmetic as getInputStream: the buffer size plus 36 closing bytes, made
        // of two dashes, the 30-character boundary, two dashes and CRLF.
        return buffer.toByteArray().length + closingBoundary().length;
    }

    /*
     *生产的字符串相当于一个隔断多文件重复提交时候的多个区域的标识。
     */
    public static final char[] BOUNDARY_CHARS = new char[] { '-', '_', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'a',
            'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
            'w', 'x', 'y', 'z', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
    public final byte[] BINARY_HEADER = ("Content-Transfer-Encoding: binary\r\n\r\n").getBytes();

    public final byte[] BIT8_HEADER = ("Content-Transfer-Encoding: 8bit\r\n\r\n").getBytes();

    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public String boundary = null;

    /**
     * 产生随机字符串当做分隔符
     */
    public final String generateBoundary() {
        final StringBuffer buf = new StringBuffer();
        final Random rand = new Random();
        for (int i = 0; i < 30; i++) {
            // Each of the 30 characters is drawn uniformly from the 64-symbol alphabet above.
            buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        return buf.toString();
    }

    public void addPart(String key, String value) {
        // An empty fileName makes buildDisposition leave out the filename attribute, so text parts
        // carry only a name.
        writePart(key, value.getBytes(), "text/plain; charset=UTF-8", BIT8_HEADER, "");
    }

    public final byte[] buildDisposition(String key, String fileName) {
        StringBuilder dispositionBuilder = new StringBuilder();
        dispositionBuilder.append("Content-Disposition: form-data; name=\"" + key + "\"");
        // A null fileName and an empty one are treated alike. Both strings are inserted unescaped;
        // for example, key avatar with photo.jpg gives name="avatar"; filename="photo.jpg".
        if (fileName != null && !"".equals(fileName)) {
            dispositionBuilder.append("; filename=\"" + fileName + "\"");
        }
        dispositionBuilder.append("\r\n");
        return dispositionBuilder.toString().getBytes();
    }

    /**
     * 将数据写入到buffer中
     */
    public final void writePart(String key, byte[] data, String contentType, byte[] header, String fileName) {
        try {
            // Each part opens with --boundary and CRLF. The header argument must end in CRLF CRLF,
            // as BINARY_HEADER and BIT8_HEADER do, to separate the headers from the data.
            buffer.write(("--" + boundary + "\r\n").getBytes());

            // Content-Type
            buffer.write(("Content-Type: " + contentType + "\r\n").getBytes());

            // Content-Disposition
            buffer.write(buildDisposition(key, fileName));

            // Content-Transfer  & 自定义内容
            buffer.write(header);

            // 文件数据

            buffer.write(data);

            // This CRLF ends the part so that the next boundary or the closing line starts on its
            // own line.
            buffer.write("\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



}
