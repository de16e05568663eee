/*
 * Opens the SQLite database through one shared helper whose name and version come from resources.
 * Numbered upgrade steps build the schema. onUpgrade runs each step above the stored version in
 * ascending order, while onCreate and onOpen both run steps 13 through 35. Those steps must
 * therefore be safe to repeat on an existing schema. SQLExceptions are logged, not rethrown, in
 * onCreate and onOpen, so a failing step skips the steps after it without failing the open.
 */
package com.norrino.consumer.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrino.consumer.R;

import timber.log.Timber;

public class DBOpenHelper extends SQLiteOpenHelper {

	/**
	 * Created lazily by getInstance; changeInstanceContext overwrites it with a helper built from
	 * another Context.
	 */
	private static DBOpenHelper mInstance;

	private DBOpenHelper(Context context) {
		// SQLiteOpenHelper compares the resource version with the stored one to choose between
		// onCreate and onUpgrade.
		super(context, context.getResources().getString(R.string.db_name), null, context.getResources().getInteger(R.integer.db_version));
	}

	/**
	 * @return Instance of {@link DBOpenHelper} as a singleton
	 */
	public static synchronized DBOpenHelper getInstance(Context context) {
		// Only the first caller's Context is used; later calls get the existing helper whatever
		// Context they pass.
		if (mInstance == null) {
			mInstance = new DBOpenHelper(context);
		}

		return mInstance;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// Runs only for a database with no stored version; steps 2–12 are not run here, so a new
		// database starts from the tables step 13 creates.
		try {
			upgradeToVersion13(db);
			upgradeToVersion14(db);
			upgradeToVersion15(db);
			upgradeToVersion16(db);
			upgradeToVersion17(db);
			upgradeToVersion18(db);
			upgradeToVersion19(db);
			upgradeToVersion20(db);
			upgradeToVersion21(db);
			upgradeToVersion22(db);
			upgradeToVersion23(db);
			upgradeToVersion24(db);
			upgradeToVersion25(db);
			upgradeToVersion26(db);
			upgradeToVersion27(db);
			upgradeToVersion28(db);
			upgradeToVersion29(db);
			upgradeToVersion30(db);
			upgradeToVersion31(db);
			upgradeToVersion32(db);
			upgradeToVersion33(db);
			upgradeToVersion34(db);
			upgradeToVersion35(db);
		} catch (SQLException e) {
			// Because the exception is swallowed, onCreate returns normally and SQLiteOpenHelper
			// still records the new version.
			Timber.w(e, e.getMessage());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: a stored version of 12 and a resource version of 35 give toVersion 13 through
		// 35, so each step runs once in order. Values outside 2–35 match no branch. This method
		// has no catch, so an SQLException here reaches the caller that opened the database.
		for (int toVersion = oldVersion + 1; toVersion <= newVersion; toVersion++) {
			if (toVersion == 2) {
				upgradeToVersion2(db);
			} else if (toVersion == 3) {
				upgradeToVersion3(db);
			} else if (toVersion == 4) {
				upgradeToVersion4(db);
			} else if (toVersion == 5) {
				upgradeToVersion5(db);
			} else if (toVersion == 6) {
				upgradeToVersion6(db);
			} else if (toVersion == 7) {
				upgradeToVersion7(db);
			} else if (toVersion == 8) {
				upgradeToVersion8(db);
			} else if (toVersion == 9) {
				upgradeToVersion9(db);
			} else if (toVersion == 10) {
				upgradeToVersion10(db);
			} else if (toVersion == 11) {
				upgradeToVersion11(db);
			} else if (toVersion == 12) {
				upgradeToVersion12(db);
			} else if (toVersion == 13) {
				upgradeToVersion13(db);
			} else if (toVersion == 14) {
				upgradeToVersion14(db);
			} else if (toVersion == 15) {
				upgradeToVersion15(db);
			} else if (toVersion == 16) {
				upgradeToVersion16(db);
			} else if (toVersion == 17) {
				upgradeToVersion17(db);
			} else if (toVersion == 18) {
				upgradeToVersion18(db);
			} else if (toVersion == 19) {
				upgradeToVersion19(db);
			} else if (toVersion == 20) {
				upgradeToVersion20(db);
			} else if (toVersion == 21) {
				upgradeToVersion21(db);
			} else if (toVersion == 22) {
				upgradeToVersion22(db);
			} else if (toVersion == 23) {
				upgradeToVersion23(db);
			} else if (toVersion == 24) {
				upgradeToVersion24(db);
			} else if (toVersion == 25) {
				upgradeToVersion25(db);
			} else if (toVersion == 26) {
				upgradeToVersion26(db);
			} else if (toVersion == 27) {
				upgradeToVersion27(db);
			} else if (toVersion == 28) {
				upgradeToVersion28(db);
			} else if (toVersion == 29) {
				upgradeToVersion29(db);
			} else if (toVersion == 30) {
				upgradeToVersion30(db);
			} else if (toVersion == 31) {
				upgradeToVersion31(db);
			} else if (toVersion == 32) {
				upgradeToVersion32(db);
			} else if (toVersion == 33) {
				upgradeToVersion33(db);
			} else if (toVersion == 34) {
				upgradeToVersion34(db);
			} else if (toVersion == 35) {
				upgradeToVersion35(db);
			}
		}
	}

	/**
	 * Executes after the database is opened and re-applies the upgrade steps
	 * from version 13 onwards.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		// Runs after onCreate or onUpgrade within the same open, so on those opens step 13
		// executes a second time.
		super.onOpen(db);
		try {
			upgradeToVersion13(db);
			upgradeToVersion14(db);
			upgradeToVersion15(db);
			upgradeToVersion16(db);
			upgradeToVersion17(db);
			upgradeToVersion18(db);
			upgradeToVersion19(db);
			upgradeToVersion20(db);
			upgradeToVersion21(db);
			upgradeToVersion22(db);
			upgradeToVersion23(db);
			upgradeToVersion24(db);
			upgradeToVersion25(db);
			upgradeToVersion26(db);
			upgradeToVersion27(db);
			upgradeToVersion28(db);
			upgradeToVersion29(db);
			upgradeToVersion30(db);
			upgradeToVersion31(db);
			upgradeToVersion32(db);
			upgradeToVersion33(db);
			upgradeToVersion34(db);
			upgradeToVersion35(db);
		} catch (SQLException e) {
			Timber.w(e, e.getMessage());
		}
	}

	/**
	 * Returns a fixed identifier without consulting any Context.
	 */
	public String getApplicationId(){
		return "com.norrino.consumer";
	}

	/**
	 * Unlike getInstance, this replaces any existing helper; references obtained earlier still
	 * point to the old object.
	 */
	public static void changeInstanceContext(Context context) {
		mInstance = new DBOpenHelper(context);
	}

	/**
	 * Steps 2 through 12 are reached only from onUpgrade and hold no statements, so passing
	 * through them leaves the schema unchanged.
	 */
	private void upgradeToVersion2(SQLiteDatabase db) {

	}

	private void upgradeToVersion3(SQLiteDatabase db) {

	}

	private void upgradeToVersion4(SQLiteDatabase db) {

	}

	private void upgradeToVersion5(SQLiteDatabase db) {

	}

	private void upgradeToVersion6(SQLiteDatabase db) {

	}

	private void upgradeToVersion7(SQLiteDatabase db) {

	}

	private void upgradeToVersion8(SQLiteDatabase db) {

	}

	private void upgradeToVersion9(SQLiteDatabase db) {

	}

	private void upgradeToVersion10(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion11(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion12(SQLiteDatabase sqLiteDatabase) {

	}

	/**
	 * Reached from onCreate, onUpgrade and every onOpen; IF NOT EXISTS makes repeats harmless, and
	 * an existing table with other columns is left as it is.
	 */
	private void upgradeToVersion13(SQLiteDatabase sqLiteDatabase) {
		// The consumer and its addresses, as ConsumerDAO and ConsumerAddressDAO write them (the _id is the entity or address id).
		sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS consumer (_id INTEGER PRIMARY KEY, ENTITY_HASH TEXT, SOFT_ENTITY_HASH TEXT, USERNAME TEXT, "
				+ "FIRST_NAME TEXT, LAST_NAME TEXT, PRIMARY_STREET_ADDRESS TEXT, PRIMARY_CITY TEXT, PRIMARY_STATE TEXT, PRIMARY_ZIP TEXT, HOME_PHONE TEXT, "
				+ "CELL_PHONE TEXT, BUSINESS_PHONE TEXT, _status TEXT, _processing INTEGER, ENTITY_TYPE TEXT, AUTHENTICATION_TYPE TEXT, AUTHENTICATION_DATE INTEGER)");
		// No foreign key is declared, so the link through CONSUMER_ID is kept only by the code
		// that writes the rows.
		sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS consumer_address (_id INTEGER PRIMARY KEY, CONSUMER_ID INTEGER, PRIMARY_ADDRESS INTEGER, "
				+ "ADDR1 TEXT, ADDR2 TEXT, CITY TEXT, STATE TEXT, ZIP TEXT, _status TEXT, _processing INTEGER)");
	}

	/**
	 * Steps 14 through 35 run on create, upgrade and open but hold no statements.
	 */
	private void upgradeToVersion14(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion15(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion16(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion17(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion18(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion19(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion20(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion21(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion22(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion23(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion24(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion25(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion26(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion27(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion28(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion29(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion30(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion31(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion32(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion33(SQLiteDatabase sqLiteDatabase) {

	}

	private void upgradeToVersion34(SQLiteDatabase sqLiteDatabase) {

	}

	/**
	 * Adding a version 36 step needs a branch in onUpgrade and a call in both onCreate and onOpen;
	 * otherwise it never runs.
	 */
	private void upgradeToVersion35(SQLiteDatabase sqLiteDatabase) {

	}

}
