package com.norrino.consumer.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the project the consumer is building in the submit path, with the affiliate and entry
 * point values it is submitted under. One instance per process.
 */
public class NewProjectManager
{
	/** SharedPreferences file and keys that BranchUtil writes the last Branch journey to. */
	public static final String BRANCH_JOURNEY = "branchJourney";
	public static final String BRANCH_JOURNEY_NAME = "branchJourneyName";
	public static final String BRANCH_JOURNEY_VIEW_NAME = "branchJourneyViewName";
	public static final String BRANCH_JOURNEY_FIRST_SESSION = "branchJourneyFirstSession";

	private static NewProjectManager instance;

	private final Context context;
	private NewProject project = new NewProject();
	private String affiliateCode;
	private String entryPointId = "";
	private String affiliateId;
	private boolean usedCureScreen;
	private boolean piiScreenShown;

	private NewProjectManager(Context context)
	{
		this.context = context == null ? null : context.getApplicationContext();
	}

	public static synchronized NewProjectManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new NewProjectManager(context);
		}
		return instance;
	}

	public static NewProjectManager getInstance()
	{
		return getInstance(null);
	}

	/**
	 * Starts a fresh project carrying the last Branch journey, and makes it the current one.
	 */
	public NewProject initializeNewProject()
	{
		NewProject newProject = new NewProject();
		if (context != null)
		{
			SharedPreferences prefs = context.getSharedPreferences(BRANCH_JOURNEY, Context.MODE_PRIVATE);
			newProject.setBranchJourneyName(prefs.getString(BRANCH_JOURNEY_NAME, null));
			newProject.setBranchJourneyViewName(prefs.getString(BRANCH_JOURNEY_VIEW_NAME, null));
			newProject.setBranchJourneyFirstSession(prefs.getBoolean(BRANCH_JOURNEY_FIRST_SESSION, false));
		}
		project = newProject;
		return project;
	}

	/** The project in progress holds the consumer's contact details, so it goes with the session. */
	public void onLogout()
	{
		project = new NewProject();
	}

	public NewProject getProject()
	{
		return project;
	}

	public void setProject(NewProject project)
	{
		this.project = project;
	}

	public String getAffiliateCode()
	{
		return affiliateCode;
	}

	public void setAffiliateCode(String affiliateCode)
	{
		this.affiliateCode = affiliateCode;
	}

	public String getEntryPointId()
	{
		return entryPointId;
	}

	public void setEntryPointId(String entryPointId)
	{
		this.entryPointId = entryPointId;
	}

	public String getAffiliateId()
	{
		return affiliateId;
	}

	public void setAffiliateId(String affiliateId)
	{
		this.affiliateId = affiliateId;
	}

	public boolean getUsedCureScreen()
	{
		return usedCureScreen;
	}

	public void setUsedCureScreen(boolean usedCureScreen)
	{
		this.usedCureScreen = usedCureScreen;
	}

	public boolean getPIIScreenShown()
	{
		return piiScreenShown;
	}

	public void setPIIScreenShown(boolean piiScreenShown)
	{
		this.piiScreenShown = piiScreenShown;
	}
}
