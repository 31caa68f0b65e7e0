// Stand-in for the NESToolbox file object (the type of XLSX.MYFILE): a file's path and name, and
// zipping a folder into that file.
package NESToolbox;

import com.progamma.IDVariant;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileObject
{
	private final File file;

	public FileObject(String path)
	{
		file = new File(path);
	}

	/** The full path, as given. */
	public IDVariant getPATH()
	{
		return new IDVariant(file.getPath());
	}

	/** The file's name without its extension ("risultati_edizione_ab12cd" for ".../risultati_edizione_ab12cd.xlsx"). */
	public IDVariant getFILENAME()
	{
		String n = file.getName();
		int dot = n.lastIndexOf('.');
		return new IDVariant(dot > 0 ? n.substring(0, dot) : n);
	}

	/** The folder that holds the file. */
	File Dir()
	{
		File d = file.getAbsoluteFile().getParentFile();
		return d == null ? new File(".") : d;
	}

	File File()
	{
		return file;
	}

	/** Writes every file under the folder into this file as a zip, with paths relative to the folder ([Content_Types].xml first). */
	public void ZipFolder(IDVariant folder) throws IOException
	{
		Path root = new File(folder.stringValue()).toPath();
		List<Path> files;
		try (Stream<Path> s = Files.walk(root))
		{
			files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toCollection(ArrayList::new));
		}
		files.sort((a, b) -> Boolean.compare(!a.getFileName().toString().equals("[Content_Types].xml"), !b.getFileName().toString().equals("[Content_Types].xml")));
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
		{
			for (Path p : files)
			{
				zip.putNextEntry(new ZipEntry(root.relativize(p).toString().replace(File.separatorChar, '/')));
				Files.copy(p, zip);
				zip.closeEntry();
			}
		}
	}
}
