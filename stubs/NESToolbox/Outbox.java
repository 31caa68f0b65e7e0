// Plain stand-in for the mail server that the NESToolbox e-mail messages are sent through: each
// message is written as one readable .eml file (headers, a blank line, the HTML body, UTF-8)
// into the outbox folder named by the setting MAIL.outbox (default data/outbox). The sender is
// the setting MAIL.from (default noreply@localhost).
package NESToolbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

public class Outbox
{
	private static final AtomicInteger SEQ = new AtomicInteger();

	public static File Folder(MyWebEntryPoint MF)
	{
		return new File(MF == null ? "data/outbox" : MF.Setting("MAIL.outbox", "data/outbox"));
	}

	static File Write(MyWebEntryPoint MF, String to, String subject, String html) throws Exception
	{
		File dir = Folder(MF);
		dir.mkdirs();
		ZonedDateTime now = ZonedDateTime.now();
		String from = MF == null ? "noreply@localhost" : MF.Setting("MAIL.from", "noreply@localhost");
		String eml = "From: " + from + "\r\n"
			+ "To: " + to + "\r\n"
			+ "Subject: " + subject.replaceAll("[\r\n]+", " ") + "\r\n"
			+ "Date: " + now.format(DateTimeFormatter.RFC_1123_DATE_TIME) + "\r\n"
			+ "MIME-Version: 1.0\r\n"
			+ "Content-Type: text/html; charset=UTF-8\r\n"
			+ "Content-Transfer-Encoding: 8bit\r\n"
			+ "\r\n"
			+ html;
		File f = new File(dir, now.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-SSS")) + "-" + String.format("%04d", SEQ.incrementAndGet()) + ".eml");
		Files.write(f.toPath(), eml.getBytes(StandardCharsets.UTF_8));
		return f;
	}
}
