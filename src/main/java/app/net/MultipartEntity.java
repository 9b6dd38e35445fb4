package app.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public class MultipartEntity implements HttpEntity {
	public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	public final String CRLF = "\r\n";
	public final String CONTENT_TYPE_PREFIX = "Content-Type: ";
	public final String CONTENT_DISPOSITION_PREFIX = "Content-Disposition: ";

	public final String TEXT_PLAIN_TYPE = "text/plain; charset=UTF-8";
	public final String OCTET_STREAM_TYPE = "application/octet-stream";

	/**
	 * Both header blocks end with a blank line, which separates the part headers from the part
	 * data, so writePart writes nothing between these bytes and the data.
	 */
	public final byte[] BINARY_HEADER_BYTES = "Content-Transfer-Encoding: binary\r\n\r\n".getBytes();
	public final byte[] BIT8_HEADER_BYTES = "Content-Transfer-Encoding: 8bit\r\n\r\n".getBytes();

	public String boundary = null;
	public ByteArrayOutputStream body = new ByteArrayOutputStream();

	public MultipartEntity() {
		// The boundary is fixed for this entity's lifetime because getContentType and every
		// writeBoundary call must use the same value.
		boundary = generateBoundary();
	}

	/**
	 * Gernerate a boundary for mutilpart Entities.
	 *
	 * @return String to be used as a boundary.
	 */
	public final String generateBoundary() {
		final StringBuffer buf = new StringBuffer();
		final Random rand = new Random();
		// Thirty characters from a 64-symbol alphabet; the boundary must not occur inside any
		// part's data, and nothing here checks that.
		for (int i = 0; i < 30; i++) {
			buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
		}
		return buf.toString();
	}

	/**
	 * Adds a file part as application/octet-stream.
	 *
	 * @param fieldName form field name.
	 * @param bytes     data of file.
	 */
	public void addFile(String fieldName, byte[] bytes) {
		// The field name doubles as the filename, so file parts always carry a filename attribute.
		writePart(fieldName, bytes, OCTET_STREAM_TYPE, BINARY_HEADER_BYTES, fieldName);
	}

	/**
	 * Adds a part that consists of a String key value pair.
	 *
	 * @param name  form field name.
	 * @param value string data.
	 */
	public void addString(String name, String value) {
		// Text parts get an empty filename, which makes buildDispositionHeader leave out the
		// filename attribute.
		writePart(name, value.getBytes(), TEXT_PLAIN_TYPE, BIT8_HEADER_BYTES, "");
	}

	/**
	 * Builds and writes the body.
	 *
	 * @param name        form field name.
	 * @param data        part data.
	 * @param contentType the content type to be written.
	 * @param headerBytes specific headers to be written.
	 * @param filename    the filename, or empty for none.
	 */
	public final void writePart(String name, byte[] data, String contentType, byte[] headerBytes, String filename) {
		// An IOException is printed and swallowed, so a part may end up partly written while later
		// parts are still appended.
		try {
			writeBoundary();

			//write content type
			body.write((CONTENT_TYPE_PREFIX + contentType + CRLF).getBytes());

			//write disposition header
			body.write(buildDispositionHeader(name, filename));

			//write extra headers
			body.write(headerBytes);

			//content
			body.write(data);

			//close body part
			body.write(CRLF.getBytes());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void consumeContent() throws IOException, UnsupportedOperationException {
		if (isStreaming()) {
			throw new UnsupportedOperationException(
					"Streaming entity does not implement #consumeContent()");
		}
	}

	@Override
	public InputStream getContent() {
		return new ByteArrayInputStream(body.toByteArray());
	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	@Override
	public long getContentLength() {
		// Each call copies the whole buffer, and the length excludes the closing boundary that
		// writeTo appends later.
		return body.toByteArray().length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	/**
	 * Builds the disposition part of the mutilpart request.
	 *
	 * @param key      form field name.
	 * @param fileName the filename if applicable.
	 * @return the byte array representation of the disposition header
	 */
	public final byte[] buildDispositionHeader(String key, String fileName) {
		StringBuilder buf = new StringBuilder();
		buf.append(CONTENT_DISPOSITION_PREFIX + "form-data; name=\"" + key + "\"");
		// Null and empty filenames are treated alike and omit the attribute.
		if (fileName != null && !"".equals(fileName)) {
			buf.append("; filename=\"" + fileName + "\"");
		}
		buf.append(CRLF);
		return buf.toString().getBytes();
	}

	/**
	 * Only writes the boundary to the outputstream.
	 *
	 * @throws IOException
	 */
	public final void writeBoundary() throws IOException {
		body.write(("--" + boundary + CRLF).getBytes());
	}

	/**
	 * Appends the closing boundary to the body and writes the whole body to the output stream.
	 *
	 * @param out outputstream
	 * @throws IOException
	 */
	public void writeTo(OutputStream out) throws IOException {
		// Every call appends another closing boundary to the body, so the entity must be written
		// only once; a second call leaves two terminators in the output.
		String endString = "--" + boundary + "--" + CRLF;
		body.write(endString.getBytes());

		out.write(body.toByteArray());
	}
}
