// Stand-in for the outside runtime's application base class (com.progamma.is.WebEntryPoint) and
// the runtime objects it holds. The debug tracer, the sync server link and the client script
// channel are plain stand-ins that let the application run: the tracer traces nothing, the sync
// link records its calls, and scripts for the browser are kept in a list.
package com.progamma.is;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

public class WebEntryPoint implements IWebEntryPoint
{
	/** Debug tracer: procedures always run; loops stop after MaxLoopCycles turns. */
	public static class Tracer
	{
		public int MaxLoopCycles = 100000;
		public boolean EnterProc(String id, String name, String descr, int level, String className) { return true; }
		public void ExitProc(String id, String name, String descr, int level, String className) { }
		public boolean CheckLoop(String id, int iteration) { return iteration <= MaxLoopCycles; }
		public void Add(String msg, int code, int level) { }
		public void AddMsg(int level, String s, int code, String title, String msg) { }
		public void AddAssign(String id, String text, String comment, Object value) { }
		public void AddAssignNewValue(String id, String varId, Object value) { }
		public void AddToken(String stmtId, String varId, int kind, String text, Object value) { }
		public void AddParameter(String procId, String parId, String name, Object value) { }
		public void AddReturn(String id, String text, String comment, Object value) { }
		public void AddException(String id, String name, String descr, Exception e) { }
		public void AddException(String id, String name, String descr, Exception e, boolean inCatch) { }
		public void AddQuery(String id, String text, String comment, int kind, String sql) { }
		public void EndQuery(String id) { }
		public void AddDBDataSource(IDCachedRowSet rs, StringBuffer sql) { }
		public void AddSubProc(String id, String text, String comment) { }
		public void AddIf(String id, String text, String comment) { }
		public void EnterIf(String id, String text, String comment) { }
		public void EnterElse(String id, String text, String comment, String ifId) { }
		public void EndIfBlk(String id) { }
		public void AddForEach(String id, String text, String comment) { }
		public void EndForEach(String id, String text, String comment, int count) { }
		public void AddForI(String id, String text, String comment) { }
		public void EndForI(String id, String text, String comment, int count) { }
		public void AddWhile(String id, String text, String comment) { }
		public void EndWhile(String id, String text, String comment, int count) { }
		public void AddBreak(String id, String text, String comment) { }
		public void AddContinue(String id, String text, String comment) { }
		public void AddSwitch(String id, String text, String comment) { }
		public void EnterSwitch(String id, String text, String comment) { }
		public void EndSwitchBlk(String id) { }
	}

	/** Error handler of the generated catch blocks: it keeps and prints each error. */
	public static class ErrorHandler
	{
		public final List<String> Errors = new ArrayList<>();
		public void ProcError(String className, String procName, Exception e)
		{
			String msg = className + "." + procName + ": " + e;
			Errors.add(msg);
			System.err.println(msg);
		}
	}

	/** Application timers, by index. */
	public static class Timers
	{
		private final TreeMap<Integer, Boolean> enabled = new TreeMap<>();
		public boolean Enabled(int idx) { return enabled.getOrDefault(idx, false); }
		public void set_Enabled(int idx, boolean v) { enabled.put(idx, v); }
	}

	/** Link to the synchronisation server: it records its calls. */
	public static class SyncService
	{
		public String ServerURL = "";
		public int Syncs;
		public final List<Integer> ResetFlags = new ArrayList<>();
		public boolean SyncToServer(boolean wait) { Syncs++; return true; }
		public void ResetSessionFlags() { ResetFlags.add(0); }
		public void ResetSessionFlag(int flag) { ResetFlags.add(flag); }
	}

	/** Directory scan: Dir(pattern, attributes) gives the first matching file name, Dir() the next, "" at the end. */
	public static class VBFileObj
	{
		private final LinkedList<String> found = new LinkedList<>();
		public IDVariant Dir(IDVariant pattern, IDVariant attributes)
		{
			File p = new File(pattern.stringValue().replace('\\', '/'));
			String glob = p.getName().replace(".", "\\.").replace("*", ".*").replace("?", ".");
			found.clear();
			String[] names = p.getParentFile() == null ? null : p.getParentFile().list();
			if (names != null)
				for (String n : new java.util.TreeSet<>(java.util.Arrays.asList(names)))
					if (n.matches(glob))
						found.add(n);
			return Dir();
		}
		public IDVariant Dir() { return new IDVariant(found.isEmpty() ? "" : found.removeFirst()); }
	}

	/** The answer to the web API request being handled. */
	public static class WebApi
	{
		public int Status;
		public String Content = "";
		public void WriteResponse(int status, String content)
		{
			Status = status;
			Content = content;
		}
	}

	public Tracer DTTObj = new Tracer();
	public ErrorHandler ErrObj = new ErrorHandler();
	public Timers TimerObj = new Timers();
	public SyncService SyncObject = new SyncService();
	public VBFileObj VBFile = new VBFileObj();
	public WebApi WebApiObject = new WebApi();
	public IDDocHelper DocHelper;
	public LinkedList DOModifiedList = new LinkedList();
	public HashMap SchemaCache = new HashMap();
	public String RealPath = ".";
	public Properties Settings = new Properties();
	public String AppUrl = "";
	/** The ID of the user logged in, which a save writes into the documents' user information. */
	public IDVariant UserName = new IDVariant();
	/** The form the user sees now. */
	public WebForm OpenForm;
	/** Scripts sent to the browser. */
	public final List<String> ClientScripts = new ArrayList<>();
	private final HashMap<Integer, WebForm> forms = new HashMap<>();
	private IDVariant userRole = new IDVariant();

	public IWebEntryPoint GetApplication() { return this; }
	public WebEntryPoint GetCompFromNameSpace(String nameSpace) { return null; }
	public Tracer getDTTObj() { return DTTObj; }
	public IDDocument CreateDocument(String className) { return null; }
	/** The connection of documents that name no database of their own. */
	public IDConnection GetDefaultDB() { return null; }

	public IDVariant GetSetting(IDVariant section, IDVariant key) { return new IDVariant(Settings.getProperty(section.stringValue() + "." + key.stringValue(), "")); }
	public String GetAppUrl(boolean full, boolean secure) { return AppUrl; }
	public String TempPath()
	{
		String t = Settings.getProperty("APP.tempPath", System.getProperty("java.io.tmpdir"));
		new File(t).mkdirs();
		return t;
	}
	public void ExecuteOnClient(String script) { ClientScripts.add(script); }
	public void set_RefreshUI(boolean v) { }
	public IDVariant UserRole() { return userRole; }
	public void set_UserRole(IDVariant role) { userRole = new IDVariant(role); }

	/** The instance of a form of the application, made by CreateForm the first time. */
	public WebForm GetForm(int idx, int instance)
	{
		return forms.computeIfAbsent(idx, this::CreateForm);
	}
	protected WebForm CreateForm(int idx) { return null; }

	/** Runs the event of every enabled timer once. */
	public void RunTimers()
	{
		for (int idx : new ArrayList<>(TimerObj.enabled.keySet()))
			if (TimerObj.Enabled(idx))
				OnTimer(idx);
	}
	protected void OnTimer(int idx) { }
}
