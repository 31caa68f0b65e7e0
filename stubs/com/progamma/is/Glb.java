// Stand-in for the outside runtime's global helpers (com.progamma.is.Glb).
package com.progamma.is;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Glb
{
	public static boolean ClassWithPackage(Class<?> c) { return true; }
	/** Copies a file: the destination comes first, as the application passes them. */
	public static void CopyFile(String to, String from) throws Exception
	{
		Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
	}
	/** Packs a colour with its alpha (0-100) into an int. */
	public static int RGB(int r, int g, int b, int alpha) { return (Math.round(alpha * 2.55f) << 24) | (r << 16) | (g << 8) | b; }
}
