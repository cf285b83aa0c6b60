/*
 * Defines the SQLite schema for in-app message campaigns and rebuilds it when the stored schema
 * version changes. Six nested TableSchema classes each supply a CREATE TABLE IF NOT EXISTS and a
 * DROP TABLE IF EXISTS statement, and the helper runs them from the SQLiteOpenHelper lifecycle
 * callbacks. Every table carries a CampaignId text column. With no database file, onCreate builds
 * five tables. On an upgrade or downgrade the existing tables are dropped and recreated, so stored
 * rows are discarded, and the DataRegistry callback then receives config items that reset the
 * cached in-app message settings.
 */
package io.selvedex.sdk.ui.inappmessage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.config.ConfigKey;
import io.selvedex.sdk.registry.DataRegistry;

public class InAppMessageDbHelper extends SQLiteOpenHelper {

    public static class InAppMessageTable implements TableSchema {
        @Override
        public String createSql() {
            // CampaignId is UNIQUE here, so a second plain insert for the same campaign fails
            // unless the caller uses a conflict strategy; the Triggers, AvailableTime,
            // UnAvailableTimeTable and Image tables declare no such constraint and allow many rows
            // per campaign.
            return "CREATE TABLE IF NOT EXISTS InAppMessage (" +
                    "CampaignId TEXT UNIQUE," +
                    "ExternalAttr TEXT," +
                    "TimezoneOffset INT," +
                    "TimezoneType TEXT," +
                    "Position TEXT," +
                    "Type TEXT," +
                    "html TEXT," +
                    "BgStyleBgColor TEXT," +
                    "BgStyleOverlayColor TEXT," +
                    "FrequencyCapPerSession INT," +
                    "FrequencyCapPerUser INT," +
                    "FrequencyCapForPeriodInMinutes INT," +
                    "FrequencyCapForPeriodPerPeriod INT," +
                    "StartDateTime INT," +
                    "EndDateTime INT," +
                    "LastUpdatedTime INT," +
                    "ExtConfig TEXT," +
                    "InAppIdentifierType TEXT" +
                    ")";
        }

        @Override
        public String dropSql() {
            return "DROP TABLE IF EXISTS InAppMessage";
        }
    }

    public static class TriggersTable implements TableSchema {
        @Override
        public String createSql() {
            // No key or uniqueness is declared, so one campaign can own any number of trigger
            // rows, each with its own Priority value.
            return "CREATE TABLE IF NOT EXISTS Triggers (" +
                    "CampaignId TEXT," +
                    "Type TEXT," +
                    "EventName TEXT, " +
                    "Priority INT, " +
                    "evt_properties TEXT," +
                    "TriggersIdentifierType TEXT" +
                    ")";
        }

        @Override
        public String dropSql() {
            return "DROP TABLE IF EXISTS Triggers";
        }
    }

    public static class AvailableTimeTable implements TableSchema {
        @Override
        public String createSql() {
            // Rows are keyed by nothing beyond CampaignId, so a campaign may store several Day
            // rows with separate StartMin and EndMin values.
            return "CREATE TABLE IF NOT EXISTS AvailableTime (" +
                    "CampaignId TEXT," +
                    "Day TEXT," +
                    "StartMin INT," +
                    "EndMin INT," +
                    "AvailableIdentifierType TEXT" +
                    ")";
        }

        @Override
        public String dropSql() {
            return "DROP TABLE IF EXISTS AvailableTime";
        }
    }

    public static class UnAvailableTimeTable implements TableSchema {
        @Override
        public String createSql() {
            // The SQL table name keeps the Table suffix, unlike the other tables, so any query
            // must use UnAvailableTimeTable rather than UnAvailableTime.
            return "CREATE TABLE IF NOT EXISTS UnAvailableTimeTable (" +
                    "CampaignId TEXT," +
                    "UnavailableDay TEXT," +
                    "UnavailableTime INT," +
                    "UnavailableEndDateTime INT," +
                    "UnavailableIdentifierType TEXT," +
                    "UnavailableUserId TEXT" +
                    ")";
        }

        @Override
        public String dropSql() {
            return "DROP TABLE IF EXISTS UnAvailableTimeTable";
        }
    }

    public static class CurrentFrequencyTable implements TableSchema {
        @Override
        public String createSql() {
            // The UNIQUE CampaignId keeps at most one counter row per campaign, which updates or
            // replaces rather than appends.
            return "CREATE TABLE IF NOT EXISTS CurrentFrequency (" +
                    "CampaignId TEXT UNIQUE," +
                    "CurrentFrequencyCapPerSession INT," +
                    "CurrentFrequencyCapPerUser INT, " +
                    "FrequencyLastGroupStartTime INT, " +
                    "FrequencyLastGroupCount INT," +
                    "FrequencyEndDateTime INT," +
                    "FrequencyIdentifierType TEXT," +
                    "FrequencyUserId TEXT" +
                    ")";
        }

        @Override
        public String dropSql() {
            return "DROP TABLE IF EXISTS CurrentFrequency";
        }
    }

    public static class ImageTable implements TableSchema {
        @Override
        public String createSql() {
            // onCreate never creates this table; the lifecycle methods only drop it, in
            // onDowngrade and in onUpgrade when the target version is 4.
            return "CREATE TABLE IF NOT EXISTS Image (" +
                    "CampaignId TEXT," +
                    "Orientation TEXT," +
                    "Url TEXT," +
                    "ImagePathString TEXT," +
                    "ClickAction TEXT," +
                    "IsFirstShow INT" +
                    ")";
        }

        @Override
        public String dropSql() {
            return "DROP TABLE IF EXISTS Image";
        }
    }

    /**
     * Shared schema instances that every lifecycle method goes through, so each table's SQL lives
     * in one place.
     */
    public final TableSchema inAppMessageTable  = new InAppMessageTable();
    public final TableSchema triggersTable  = new TriggersTable();
    public final TableSchema availableTimeTable  = new AvailableTimeTable();
    public final TableSchema unAvailableTimeTable  = new UnAvailableTimeTable();
    public final TableSchema currentFrequencyTable  = new CurrentFrequencyTable();
    public final TableSchema imageTable  = new ImageTable();

    /**
     * Registry that receives the config resets after an upgrade or downgrade; a null value would
     * make those callbacks throw after the tables are rebuilt.
     */
    public DataRegistry callback;

    public InAppMessageDbHelper(Context context, DataRegistry callback) {
        // SQLiteOpenHelper compares 4 with the stored version: no database leads to onCreate, a
        // lower stored version to onUpgrade, and a higher one to onDowngrade, all on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, "InAppMessage.db", null, 4);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(inAppMessageTable.createSql()); // 인앱메시지 테이블 생성
        db.execSQL(triggersTable.createSql()); // 트리거 테이블 생성
        db.execSQL(availableTimeTable.createSql()); // 수신가능 설정 시각/요일 테이블 생성
        db.execSQL(currentFrequencyTable.createSql()); // 현재 인앱 메시지에 기록된 노출 기록 테이블 생성

        db.execSQL(unAvailableTimeTable.createSql()); // 수신불가 설정 시각/요일 테이블 생성
        AbxLog.d("InAppMessage Database onCreate", true);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all six tables, including Image and UnAvailableTimeTable, then reuses onCreate so
        // the rebuilt schema matches a fresh install; every stored campaign and counter is lost.
        AbxLog.d("InAppMessage Database onDowngrade", true);
        try {
            db.execSQL(inAppMessageTable.dropSql());
            db.execSQL(triggersTable.dropSql());
            db.execSQL(availableTimeTable.dropSql());
            db.execSQL(currentFrequencyTable.dropSql());

            db.execSQL(imageTable.dropSql());
            db.execSQL(unAvailableTimeTable.dropSql());

            onCreate(db);
            // The version is set inside the try; if any DROP or CREATE throws, the exception is
            // logged with its cause and execution still continues to the config writes.
            db.setVersion(4);

        } catch (Exception e) {
            AbxLog.e("InAppMessage Database onDowngrade failed!", e, true);
        }
        // Runs outside the try, so the registry entries are reset even when rebuilding failed: the
        // minutes-to-expiry value becomes 0 and the checksum becomes null.
        callback.put(new ConfigItem(ConfigKey.INT_IN_APP_MESSAGE_MINUTES_TO_EXPIRY, 0, 5, InAppMessageDbHelper.class.getName(), true));
        callback.put(new ConfigItem(ConfigKey.STRING_IN_APP_MESSAGE_CHECKSUM, null, 5, InAppMessageDbHelper.class.getName(), true));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table is dropped and recreated instead of altered, so a newer column list takes
        // effect but existing rows are discarded.
        try {
            db.execSQL(inAppMessageTable.dropSql());
            db.execSQL(inAppMessageTable.createSql());

            db.execSQL(triggersTable.dropSql());
            db.execSQL(triggersTable.createSql());

            db.execSQL(availableTimeTable.dropSql());
            db.execSQL(availableTimeTable.createSql());

            db.execSQL(currentFrequencyTable.dropSql());
            db.execSQL(currentFrequencyTable.createSql());

            // 버전 4: 수신불가 테이블 생성, 이미지 테이블 삭제
            if (newVersion == 4) {
                // Runs only when the target is 4: going from 3 to 4 creates UnAvailableTimeTable
                // and drops Image, while any other newVersion leaves both tables untouched.
                db.execSQL(unAvailableTimeTable.createSql());
                db.execSQL(imageTable.dropSql());
            }
            AbxLog.d("InAppMessage Database onUpgrade", true);
        } catch (Exception e) {
            // The exception is caught, so statements that already ran stay applied: a failure
            // part-way leaves earlier tables rebuilt and later ones as they were.
            AbxLog.e("InAppMessage Database onUpgrade failed!", true);
        }
        // Besides the two keys that onDowngrade resets, an upgrade also sets the common JS URL
        // entry to null.
        callback.put(new ConfigItem(ConfigKey.INT_IN_APP_MESSAGE_MINUTES_TO_EXPIRY, 0, 5, InAppMessageDbHelper.class.getName(), true));
        callback.put(new ConfigItem(ConfigKey.STRING_IN_APP_MESSAGE_CHECKSUM, null, 5, InAppMessageDbHelper.class.getName(), true));
        callback.put(new ConfigItem(ConfigKey.STRING_IN_APP_MESSAGE_COMMON_JS_URL, null, 5, InAppMessageDbHelper.class.getName(), true));
    }

    /**
     * Every implementation returns statements guarded by IF NOT EXISTS or IF EXISTS, so the
     * lifecycle methods can run them whatever tables are already present.
     */
    public interface TableSchema {
        String createSql();
        String dropSql();
    }
}
