// Stand-in for the NESToolbox workbook helper (NESToolbox.XLSX): it unpacks an .xlsx file into the
// folder <dir>/<FILENAME>_, replaces placeholders in the text of its shared strings and sheets,
// writes them back, and (through MYFILE.ZipFolder) packs the folder into the .xlsx again.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class XLSX
{
	public FileObject MYFILE;
	/** The loaded XML texts, by their path in the workbook (xl/sharedStrings.xml, xl/worksheets/*.xml). */
	private final LinkedHashMap<String, String> xml = new LinkedHashMap<>();

	public static XLSX create(IDVariant path, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		XLSX x = new XLSX();
		x.MYFILE = new FileObject(path.stringValue());
		return x;
	}

	/** The folder the workbook is unpacked into: <dir>/<FILENAME>_. */
	public File Folder()
	{
		return new File(MYFILE.Dir(), MYFILE.getFILENAME().stringValue() + "_");
	}

	/** Unpacks the workbook into its folder and loads the texts of its shared strings and sheets. */
	public void LoadXmlcontent() throws IOException
	{
		File dir = Folder();
		Delete(dir.toPath());
		Path root = dir.toPath().toAbsolutePath().normalize();
		xml.clear();
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(MYFILE.File())))
		{
			for (ZipEntry e; (e = zip.getNextEntry()) != null; )
			{
				Path p = root.resolve(e.getName()).normalize();
				if (!p.startsWith(root))
					throw new IOException("Bad entry in the workbook: " + e.getName());
				if (e.isDirectory())
				{
					Files.createDirectories(p);
					continue;
				}
				Files.createDirectories(p.getParent());
				Files.copy(zip, p);
				String name = e.getName();
				if (name.equals("xl/sharedStrings.xml") || (name.startsWith("xl/worksheets/") && name.endsWith(".xml")))
					xml.put(name, new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
			}
		}
	}

	/** Replaces each key of the map (e.g. [@EDIZIONE]) by its value, escaped for XML, in the loaded texts. */
	public void replaceCellValues(IDMap replacements)
	{
		IDArray keys = replacements.GetKeys();
		for (int i = 0; i < keys.Size(); i++)
		{
			IDVariant key = keys.get_Value(new IDVariant(i));
			String k = Escape(key.stringValue(), false), v = Escape(replacements.get_Value(key).stringValue(), true);
			for (Map.Entry<String, String> e : xml.entrySet())
				e.setValue(e.getValue().replace(k, v));
		}
	}

	/** Writes the changed texts back into the unpacked folder, ready to be zipped. */
	public void Compress() throws IOException
	{
		File dir = Folder();
		for (Map.Entry<String, String> e : xml.entrySet())
			Files.write(new File(dir, e.getKey()).toPath(), e.getValue().getBytes(StandardCharsets.UTF_8));
	}

	/** The text escaped for XML; quotes only when asked (a key is matched as it stands in a text node). */
	static String Escape(String s, boolean quotes)
	{
		s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return quotes ? s.replace("\"", "&quot;").replace("'", "&apos;") : s;
	}

	private static void Delete(Path p) throws IOException
	{
		if (!Files.exists(p))
			return;
		try (Stream<Path> s = Files.walk(p))
		{
			for (Path q : (Iterable<Path>)s.sorted(Comparator.reverseOrder())::iterator)
				Files.delete(q);
		}
	}
}
