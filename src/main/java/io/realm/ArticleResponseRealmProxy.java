/*
 * Stores ArticleResponse objects in a Realm table, one row each, with mId as a nullable string
 * primary key, single links to ProgramResponse and ImageTypeResponse, and link lists of
 * KeywordResponse and ArticleEmbedResponse. An instance wraps one row. Its realmGet$ and realmSet$
 * accessors read and write columns through indexes cached in ArticleResponseColumnInfo.
 * validateTable builds those indexes after checking an existing file, while
 * createRealmObjectSchema and initTable create the schema and table when they are absent. The
 * static JSON, copy, insert and detached-copy methods move whole object graphs in and out,
 * recursing into the linked types' proxies and sharing one identity map per call so an object
 * reached twice maps to one row or one copy. A proxy takes its Realm, row and column info from the
 * thread-local BaseRealm.objectContext, so the callers here set that context just before
 * constructing one and clear it in a finally block afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import be.galtavia.mediaz.http.model.ArticleEmbedResponse;
import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.ImageTypeResponse;
import be.galtavia.mediaz.http.model.KeywordResponse;
import be.galtavia.mediaz.http.model.ProgramResponse;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed object can be handed out wherever an ArticleResponse is
 * expected. The accessors shown here are overridden to go to the row held in proxyState rather
 * than to fields of the superclass.
 */
public class ArticleResponseRealmProxy extends ArticleResponse
    implements RealmObjectProxy, ArticleResponseRealmProxyInterface {

    /**
     * Holds the column index of each field in one table, so accessors reach a column by number
     * instead of by name. Cloneable lets a copy be taken and later refreshed with
     * copyColumnInfoFrom.
     */
    static final class ArticleResponseColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is resolved by name against the actual table, so it follows the column order
         * of the file on disk, which need not match the order in which the fields are declared
         * here.
         */
        public long mIdIndex;
        public long mTitleIndex;
        public long mDisplayDateIndex;
        public long mDateIndex;
        public long mCategoryIndex;
        public long mProgramResponseIndex;
        public long mUrlIndex;
        public long mKeywordsIndex;
        public long mImageTypeIndex;
        public long mStampIndex;
        public long mEmbedsIndex;

        /**
         * Resolves all eleven indexes from the table and records each one twice: in its typed
         * field and in a name-to-index map. The file path and class name are passed along with
         * every lookup.
         */
        ArticleResponseColumnInfo(String path, Table table)
        {
            // An initial capacity of 11 rounds up to a table of 16 slots with a resize threshold
            // of 12, so the eleven entries fit without rehashing.
            Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.mIdIndex = getValidColumnIndex(path, table, "ArticleResponse", "mId");
            indicesMap.put("mId", Long.valueOf(this.mIdIndex));
            this.mTitleIndex = getValidColumnIndex(path, table, "ArticleResponse", "mTitle");
            indicesMap.put("mTitle", Long.valueOf(this.mTitleIndex));
            this.mDisplayDateIndex = getValidColumnIndex(path, table, "ArticleResponse", "mDisplayDate");
            indicesMap.put("mDisplayDate", Long.valueOf(this.mDisplayDateIndex));
            this.mDateIndex = getValidColumnIndex(path, table, "ArticleResponse", "mDate");
            indicesMap.put("mDate", Long.valueOf(this.mDateIndex));
            this.mCategoryIndex = getValidColumnIndex(path, table, "ArticleResponse", "mCategory");
            indicesMap.put("mCategory", Long.valueOf(this.mCategoryIndex));
            this.mProgramResponseIndex = getValidColumnIndex(path, table, "ArticleResponse", "mProgramResponse");
            indicesMap.put("mProgramResponse", Long.valueOf(this.mProgramResponseIndex));
            this.mUrlIndex = getValidColumnIndex(path, table, "ArticleResponse", "mUrl");
            indicesMap.put("mUrl", Long.valueOf(this.mUrlIndex));
            this.mKeywordsIndex = getValidColumnIndex(path, table, "ArticleResponse", "mKeywords");
            indicesMap.put("mKeywords", Long.valueOf(this.mKeywordsIndex));
            this.mImageTypeIndex = getValidColumnIndex(path, table, "ArticleResponse", "mImageType");
            indicesMap.put("mImageType", Long.valueOf(this.mImageTypeIndex));
            this.mStampIndex = getValidColumnIndex(path, table, "ArticleResponse", "mStamp");
            indicesMap.put("mStamp", Long.valueOf(this.mStampIndex));
            this.mEmbedsIndex = getValidColumnIndex(path, table, "ArticleResponse", "mEmbeds");
            indicesMap.put("mEmbeds", Long.valueOf(this.mEmbedsIndex));

            // Hands the finished map to the base class. The map and the typed fields must agree,
            // which holds because both are filled from the same lookups.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indexes with another's. The cast means other must be an
         * ArticleResponseColumnInfo, or a ClassCastException follows before anything is copied.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other)
        {
            final ArticleResponseColumnInfo otherInfo = (ArticleResponseColumnInfo) other;
            this.mIdIndex = otherInfo.mIdIndex;
            this.mTitleIndex = otherInfo.mTitleIndex;
            this.mDisplayDateIndex = otherInfo.mDisplayDateIndex;
            this.mDateIndex = otherInfo.mDateIndex;
            this.mCategoryIndex = otherInfo.mCategoryIndex;
            this.mProgramResponseIndex = otherInfo.mProgramResponseIndex;
            this.mUrlIndex = otherInfo.mUrlIndex;
            this.mKeywordsIndex = otherInfo.mKeywordsIndex;
            this.mImageTypeIndex = otherInfo.mImageTypeIndex;
            this.mStampIndex = otherInfo.mStampIndex;
            this.mEmbedsIndex = otherInfo.mEmbedsIndex;

            // Keeps the name map in step with the eleven fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the type of the base clone so callers get an ArticleResponseColumnInfo without a
         * cast of their own.
         */
        @Override
        public final ArticleResponseColumnInfo clone()
        {
            return (ArticleResponseColumnInfo) super.clone();
        }

    }
    /**
     * Column indexes for this proxy's table, taken from the object context. Null until
     * injectObjectContext runs.
     */
    private ArticleResponseColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and tracks whether construction is still under way.
     * Null until injectObjectContext has run, which is why each accessor checks for it first.
     */
    private ProxyState<ArticleResponse> proxyState;
    /**
     * Lazily built wrappers around the row's two link lists. Once created, the list getters return
     * the same wrapper on each later call.
     */
    private RealmList<KeywordResponse> mKeywordsRealmList;
    private RealmList<ArticleEmbedResponse> mEmbedsRealmList;
    /**
     * Names of the eleven persisted fields in declaration order, wrapped unmodifiable so callers
     * of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mId");
        fieldNames.add("mTitle");
        fieldNames.add("mDisplayDate");
        fieldNames.add("mDate");
        fieldNames.add("mCategory");
        fieldNames.add("mProgramResponse");
        fieldNames.add("mUrl");
        fieldNames.add("mKeywords");
        fieldNames.add("mImageType");
        fieldNames.add("mStamp");
        fieldNames.add("mEmbeds");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only code in this package can construct a proxy, and only after BaseRealm.objectContext
     * holds the target row. The null check covers the case where a superclass constructor already
     * ran an overridden accessor that injected the context.
     */
    ArticleResponseRealmProxy()
    {
        if (proxyState == null) {
            injectObjectContext();
        }
        // From here on, the setters take the checked post-construction path instead of the
        // construction path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and the two construction settings out of the thread-local
     * context into this proxy.
     */
    private void injectObjectContext()
    {
        // BaseRealm.objectContext is per thread, so the context must have been set on the same
        // thread that constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ArticleResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ArticleResponse>(ArticleResponse.class, this);

        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their value at all. When false,
        // they return without touching the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose construction-time writes are skipped.
        // createOrUpdateUsingJsonObject fills it with the link fields present in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. A null result means the row's key cell is null,
     * which the nullable key column allows.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mId() {
        // Java runs the ArticleResponse constructor before this class's constructor body, so an
        // accessor can be reached while proxyState is still null. Injecting here makes any
        // accessor usable at that point.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Runs the Realm's own validity check before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The cast only satisfies the declared type. getString returns the stored string, or null
        // for a null cell.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mIdIndex);
    }

    /**
     * The primary key can only be set when the row is created, by createObjectInternal with the
     * key value, so this setter does not write it.
     */
    @Override
    public void realmSet$mId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // During construction the row already carries its key, so the call is accepted and
            // ignored. Code that assigns mId while the object is being built therefore runs
            // without error.
            return; // Primary Key
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even when value equals the current key.
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the title cell is null. The column is created nullable in initTable, and
     * validateTable requires it to stay nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mTitle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTitleIndex);
    }

    /**
     * Has two paths. While under construction it writes through the Table as a default value, and
     * only if defaults are accepted. Afterwards it checks the Realm and writes through the Row.
     */
    @Override
    public void realmSet$mTitle(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copy and the update lookups in this file set it, a
            // value assigned during construction is dropped and the row keeps what it already
            // holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value. The row index comes from
                // the row because the Table API addresses cells by column and row.
                row.getTable().setNull(columnInfo.mTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mTitleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction writes require a valid Realm. A null value clears the cell rather than
        // storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mTitleIndex, value);
        }
    }

    /**
     * Same string read as mTitle, on the display-date column. The value is returned exactly as
     * stored, with no date parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mDisplayDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDisplayDateIndex);
    }

    /**
     * Writes the display-date string by the same two-path rule as realmSet$mTitle:
     * construction-time writes happen only when defaults are accepted, and later writes go through
     * the checked Row.
     */
    @Override
    public void realmSet$mDisplayDate(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null during construction is also written as a default value, so an explicit
                // null replaces whatever the new row held.
                row.getTable().setNull(columnInfo.mDisplayDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mDisplayDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDisplayDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mDisplayDateIndex, value);
        }
    }

    /**
     * The date is kept as a plain string column, so any formatting or comparison is left to the
     * caller.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDateIndex);
    }

    /**
     * Construction-time writes depend on acceptDefaultValue, as for the other string fields. After
     * construction a null clears the cell.
     */
    @Override
    public void realmSet$mDate(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mDateIndex, value);
        }
    }

    /**
     * Reads the category as a nullable string from its cached column index.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mCategory() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCategoryIndex);
    }

    /**
     * Follows the same two-path write as the other string setters. Nothing here restricts which
     * category strings are allowed.
     */
    @Override
    public void realmSet$mCategory(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mCategoryIndex, value);
        }
    }

    /**
     * Follows the single link to a ProgramResponse. A null link yields null; otherwise the Realm
     * builds an object for the linked row index.
     */
    @Override
    @SuppressWarnings("cast")
    public ProgramResponse realmGet$mProgramResponse() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mProgramResponseIndex)) {
            return null;
        }
        // Builds the linked object from the row index held in this cell, with defaults not
        // accepted and no excluded fields, so building it writes nothing to the linked row.
        return proxyState.getRealm$realm().get(ProgramResponse.class, proxyState.getRow$realm().getLink(columnInfo.mProgramResponseIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to a ProgramResponse. During construction an unmanaged value is first copied
     * into this Realm. After construction, only an object already managed by this same Realm is
     * accepted. Null clears the link on both paths.
     */
    @Override
    public void realmSet$mProgramResponse(ProgramResponse value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the field is excluded. createOrUpdateUsingJsonObject excludes link
            // fields found in its JSON and sets them after construction instead.
            if (!proxyState.getExcludeFields$realm().contains("mProgramResponse")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // Construction time only: copyToRealm turns an unmanaged value into a managed
                    // one. The cast requires the proxy's Realm to be a Realm instance.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.mProgramResponseIndex);
                } else {
                    // Reached with a managed value, either passed in or just copied. A value that
                    // is no longer valid is refused.
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Compares Realm instances by reference, not by file path.
                    if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Stores the linked row's index, flagged as a default value like the other
                    // construction-time writes.
                    row.getTable().setLink(columnInfo.mProgramResponseIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }
        // From here on the object is fully built, so a write needs a valid Realm and a managed
        // value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mProgramResponseIndex);
        } else {
            // After construction an unmanaged value is rejected instead of copied, so the caller
            // must put it into the Realm first.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link is stored as the target's row index within its own table.
            proxyState.getRow$realm().setLink(columnInfo.mProgramResponseIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the URL string as stored. It is not checked or normalised here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUrlIndex);
    }

    /**
     * Same two-path write as the other string fields. A null value clears the URL cell.
     */
    @Override
    public void realmSet$mUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUrlIndex, value);
        }
    }

    /**
     * Returns a live list backed by the row's link list. The wrapper is built once per proxy and
     * reused after that.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<KeywordResponse> realmGet$mKeywords() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mKeywordsRealmList != null) {
            return mKeywordsRealmList;
        } else {
            // The link list is fetched only on the first call. The RealmList then wraps it
            // together with this proxy's Realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mKeywordsIndex);
            mKeywordsRealmList = new RealmList<KeywordResponse>(KeywordResponse.class, linkView, proxyState.getRealm$realm());
            return mKeywordsRealmList;
        }
    }

    /**
     * Replaces the keyword links with the elements of value, in order. Under construction it
     * returns early if defaults are refused or the field is excluded. Otherwise an unmanaged list
     * is first rebuilt with unmanaged items copied into the Realm, and both paths then share the
     * relinking code below.
     */
    @Override
    public void realmSet$mKeywords(RealmList<KeywordResponse> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mKeywords")) {
                return;
            }
            // A managed list is used as is; only an unmanaged one is rebuilt. Null items and
            // already managed items are carried over unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<KeywordResponse> original = value;
                // A fresh RealmList replaces value, so the caller's list is only read, not
                // modified.
                value = new RealmList<KeywordResponse>();
                for (KeywordResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Construction and post-construction calls both reach this point. Unlike the scalar
        // setters, list writes take the same path whether or not construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mKeywordsIndex);
        // The old links are removed before value is checked, so passing null leaves the list empty
        // rather than unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a valid managed object of this Realm. A failure throws after the
        // earlier elements have already been linked.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by row index, so if value holds the same keyword object twice, the list holds
            // two links to one row.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same link read as realmGet$mProgramResponse, on the image-type column. A null link gives
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public ImageTypeResponse realmGet$mImageType() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mImageTypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ImageTypeResponse.class, proxyState.getRow$realm().getLink(columnInfo.mImageTypeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to an ImageTypeResponse under the same rules as realmSet$mProgramResponse:
     * unmanaged values are copied only during construction, and later only managed objects of this
     * Realm are accepted.
     */
    @Override
    public void realmSet$mImageType(ImageTypeResponse value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON import has excluded this field. The field is then set after
            // construction.
            if (!proxyState.getExcludeFields$realm().contains("mImageType")) {
                // Copies an unmanaged image type into the Realm so its row index can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.mImageTypeIndex);
                } else {
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.getTable().setLink(columnInfo.mImageTypeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mImageTypeIndex);
        } else {
            // After construction, an unmanaged or no longer valid value is refused before anything
            // is written.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.mImageTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the stamp string exactly as stored, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mStamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mStampIndex);
    }

    /**
     * Same two-path write as the other string setters, on the stamp column.
     */
    @Override
    public void realmSet$mStamp(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mStampIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mStampIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mStampIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mStampIndex, value);
        }
    }

    /**
     * Returns the cached live list of embeds, creating it from the row's link list on first use.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ArticleEmbedResponse> realmGet$mEmbeds() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mEmbedsRealmList != null) {
            return mEmbedsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mEmbedsIndex);
            mEmbedsRealmList = new RealmList<ArticleEmbedResponse>(ArticleEmbedResponse.class, linkView, proxyState.getRealm$realm());
            return mEmbedsRealmList;
        }
    }

    /**
     * Replaces the embed links by the same rules as realmSet$mKeywords: construction-time calls
     * honour defaults and exclusions and copy unmanaged items, then the list is cleared and
     * relinked.
     */
    @Override
    public void realmSet$mEmbeds(RealmList<ArticleEmbedResponse> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEmbeds")) {
                return;
            }
            // Only an unmanaged list is rebuilt. Its managed and null items are kept as they are,
            // and the others are copied into the Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ArticleEmbedResponse> original = value;
                value = new RealmList<ArticleEmbedResponse>();
                for (ArticleEmbedResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mEmbedsIndex);
        // Clearing first means a null value empties the embed list.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked for being managed, valid and from this Realm before its row
        // index is appended.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Adds the ArticleResponse class to the schema if absent and returns it either way. When
     * adding, it first creates any missing target classes, because a link property needs the
     * target's schema object from realmSchema.get.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema)
    {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ArticleResponse")) {
            realmObjectSchema = realmSchema.create("ArticleResponse");
            // The primary-key property is declared first. Its three flags differ from those of the
            // other string properties, which pass false for all three.
            realmObjectSchema.add(new Property("mId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("mTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mDisplayDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mCategory", RealmFieldType.STRING, false, false, false));
            // Creating ProgramResponse here keeps the call below from looking up a class that is
            // not yet in the schema. The same pattern repeats for each linked class.
            if (!realmSchema.contains("ProgramResponse")) {
                ProgramResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mProgramResponse", RealmFieldType.OBJECT, realmSchema.get("ProgramResponse")));
            realmObjectSchema.add(new Property("mUrl", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("KeywordResponse")) {
                KeywordResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mKeywords", RealmFieldType.LIST, realmSchema.get("KeywordResponse")));
            if (!realmSchema.contains("ImageTypeResponse")) {
                ImageTypeResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mImageType", RealmFieldType.OBJECT, realmSchema.get("ImageTypeResponse")));
            realmObjectSchema.add(new Property("mStamp", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ArticleEmbedResponse")) {
                ArticleEmbedResponseRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mEmbeds", RealmFieldType.LIST, realmSchema.get("ArticleEmbedResponse")));
        } else {
            // When the class already exists, nothing is checked or changed here; mismatches are
            // left to validateTable.
            realmObjectSchema = realmSchema.get("ArticleResponse");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the class_ArticleResponse table with its eleven columns in FIELD_NAMES order when it
     * is absent. Otherwise it returns the existing table unchanged.
     */
    public static Table initTable(SharedRealm sharedRealm)
    {
        Table table;
        if (!sharedRealm.hasTable("class_ArticleResponse")) {
            // Since hasTable was false, getTable here yields the new, empty table to which columns
            // are added.
            table = sharedRealm.getTable("class_ArticleResponse");
            // The trailing true makes each string column nullable, which validateTable later
            // requires.
            table.addColumn(RealmFieldType.STRING, "mId", true);
            table.addColumn(RealmFieldType.STRING, "mTitle", true);
            table.addColumn(RealmFieldType.STRING, "mDisplayDate", true);
            table.addColumn(RealmFieldType.STRING, "mDate", true);
            table.addColumn(RealmFieldType.STRING, "mCategory", true);
            // Target tables must exist before addColumnLink, so missing ones are created through
            // their own initTable, which may recurse further.
            if (!sharedRealm.hasTable("class_ProgramResponse")) {
                ProgramResponseRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "mProgramResponse", sharedRealm.getTable("class_ProgramResponse"));
            table.addColumn(RealmFieldType.STRING, "mUrl", true);
            if (!sharedRealm.hasTable("class_KeywordResponse")) {
                KeywordResponseRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mKeywords", sharedRealm.getTable("class_KeywordResponse"));
            if (!sharedRealm.hasTable("class_ImageTypeResponse")) {
                ImageTypeResponseRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "mImageType", sharedRealm.getTable("class_ImageTypeResponse"));
            table.addColumn(RealmFieldType.STRING, "mStamp", true);
            if (!sharedRealm.hasTable("class_ArticleEmbedResponse")) {
                ArticleEmbedResponseRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mEmbeds", sharedRealm.getTable("class_ArticleEmbedResponse"));
            // The search index is added before setPrimaryKey, and validateTable checks that mId
            // has both.
            table.addSearchIndex(table.getColumnIndex("mId"));
            table.setPrimaryKey("mId");
        } else {
            table = sharedRealm.getTable("class_ArticleResponse");
        }
        return table;
    }

    /**
     * Checks that an existing table matches this class and returns fresh column indexes. Any
     * mismatch throws RealmMigrationNeededException naming the file path and the problem. The
     * checks run in a fixed order, so the first failure found is the one reported.
     */
    public static ArticleResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)
    {
        if (sharedRealm.hasTable("class_ArticleResponse")) {
            Table table = sharedRealm.getTable("class_ArticleResponse");
            final long columnCount = table.getColumnCount();
            // Exactly 11 columns passes silently. With 12 columns and allowExtraColumns true, only
            // a debug line is logged. With 12 and false, or with 10 whatever the flag, a migration
            // is demanded.
            if (columnCount != 11) {
                if (columnCount < 11) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
                }
                if (!allowExtraColumns) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
                }
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            }
            // Collects every column's name and type, so each field check below is one map lookup.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks, because the primary-key, nullability and link checks
            // below use its resolved indexes.
            final ArticleResponseColumnInfo columnInfo = new ArticleResponseColumnInfo(sharedRealm.getPath(), table);

            // The primary key must exist and sit on mId's column. If it sits on another column,
            // the message names that column.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mId' in existing Realm file. @PrimaryKey was added.");
            } else {
                if (table.getPrimaryKey() != columnInfo.mIdIndex) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field mId");
                }
            }

            // Each string field passes three checks in turn: it is present, its type is STRING,
            // and it is nullable.
            if (!columnTypes.containsKey("mId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mId' in existing Realm file.");
            }
            // mId must be nullable too, matching the null primary-key lookups in the copy and
            // insert methods.
            if (!table.isColumnNullable(columnInfo.mIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'mId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // mId must also carry a search index, as initTable adds.
            if (!table.hasSearchIndex(table.getColumnIndex("mId"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }

            if (!columnTypes.containsKey("mTitle")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mTitle") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mTitle' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mTitleIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mTitle' is required. Either set @Required to field 'mTitle' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mDisplayDate")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mDisplayDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mDisplayDate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mDisplayDate' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mDisplayDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mDisplayDate' is required. Either set @Required to field 'mDisplayDate' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mDate")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mDate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mDate' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mDate' is required. Either set @Required to field 'mDate' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mCategory")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mCategory") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mCategory' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mCategoryIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mCategory' is required. Either set @Required to field 'mCategory' or migrate using RealmObjectSchema.setNullable().");
            }

            // Each single link must be of type OBJECT, its target table must exist, and the
            // column's actual link target must have the same schema as that table.
            if (!columnTypes.containsKey("mProgramResponse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mProgramResponse' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mProgramResponse") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ProgramResponse' for field 'mProgramResponse'");
            }
            if (!sharedRealm.hasTable("class_ProgramResponse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ProgramResponse' for field 'mProgramResponse'");
            }
            Table table_7 = sharedRealm.getTable("class_ProgramResponse");
            if (!table.getLinkTarget(columnInfo.mProgramResponseIndex).hasSameSchema(table_7)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'mProgramResponse': '" + table.getLinkTarget(columnInfo.mProgramResponseIndex).getName() + "' expected - was '" + table_7.getName() + "'");
            }

            if (!columnTypes.containsKey("mUrl")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mUrl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mUrl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mUrlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mUrl' is required. Either set @Required to field 'mUrl' or migrate using RealmObjectSchema.setNullable().");
            }

            // List fields get the same checks, with type LIST in place of OBJECT.
            if (!columnTypes.containsKey("mKeywords")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mKeywords'");
            }
            if (columnTypes.get("mKeywords") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'KeywordResponse' for field 'mKeywords'");
            }
            if (!sharedRealm.hasTable("class_KeywordResponse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_KeywordResponse' for field 'mKeywords'");
            }
            Table table_8 = sharedRealm.getTable("class_KeywordResponse");
            if (!table.getLinkTarget(columnInfo.mKeywordsIndex).hasSameSchema(table_8)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mKeywords': '" + table.getLinkTarget(columnInfo.mKeywordsIndex).getName() + "' expected - was '" + table_8.getName() + "'");
            }

            if (!columnTypes.containsKey("mImageType")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mImageType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mImageType") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ImageTypeResponse' for field 'mImageType'");
            }
            if (!sharedRealm.hasTable("class_ImageTypeResponse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ImageTypeResponse' for field 'mImageType'");
            }
            Table table_10 = sharedRealm.getTable("class_ImageTypeResponse");
            if (!table.getLinkTarget(columnInfo.mImageTypeIndex).hasSameSchema(table_10)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'mImageType': '" + table.getLinkTarget(columnInfo.mImageTypeIndex).getName() + "' expected - was '" + table_10.getName() + "'");
            }

            if (!columnTypes.containsKey("mStamp")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mStamp") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mStamp' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mStampIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mStamp' is required. Either set @Required to field 'mStamp' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mEmbeds")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mEmbeds'");
            }
            if (columnTypes.get("mEmbeds") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ArticleEmbedResponse' for field 'mEmbeds'");
            }
            if (!sharedRealm.hasTable("class_ArticleEmbedResponse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ArticleEmbedResponse' for field 'mEmbeds'");
            }
            Table table_12 = sharedRealm.getTable("class_ArticleEmbedResponse");
            if (!table.getLinkTarget(columnInfo.mEmbedsIndex).hasSameSchema(table_12)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mEmbeds': '" + table.getLinkTarget(columnInfo.mEmbedsIndex).getName() + "' expected - was '" + table_12.getName() + "'");
            }

            // Reached only when every check has passed. The caller gets indexes that match the
            // file as it stands.
            return columnInfo;
        } else {
            // A file without the table at all is reported as needing a migration rather than
            // having the table created here.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ArticleResponse' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The table name used by initTable and validateTable: the class name behind a class_ prefix.
     */
    public static String getTableName()
    {
        return "class_ArticleResponse";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer.
     */
    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm and returns the managed result. With update set, an
     * existing row whose mId matches is reused; otherwise a new row is created with the JSON's
     * mId. Fields are written only for keys present in the JSON: an absent key leaves the cell as
     * it was, and a JSON null writes null.
     */
    @SuppressWarnings("cast")
    public static ArticleResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        // Sized for the four link fields, the most that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        ArticleResponse obj = null;
        if (update) {
            Table table = realm.getTable(ArticleResponse.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull is true for a missing key as well as for JSON null. So in update
            // mode an object without mId looks up the row with a null key, and if none exists, the
            // creation branch below throws for the missing key.
            if (json.isNull("mId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mId"));
            }
            // -1 is the not-found result of the find calls.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Points the context at the found row with defaults refused, so nothing
                    // assigned while the proxy is built changes the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ArticleResponse.class), false, Collections.<String> emptyList());
                    obj = new ArticleResponseRealmProxy();
                } finally {
                    // Cleared in finally so that a later proxy built on this thread cannot pick up
                    // this row, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link and list fields present in the JSON are excluded during construction, so any
            // value assigned to them then is skipped. The JSON values are written after
            // construction below.
            if (json.has("mProgramResponse")) {
                excludeFields.add("mProgramResponse");
            }
            if (json.has("mKeywords")) {
                excludeFields.add("mKeywords");
            }
            if (json.has("mImageType")) {
                excludeFields.add("mImageType");
            }
            if (json.has("mEmbeds")) {
                excludeFields.add("mEmbeds");
            }
            // Creation needs the mId key. A JSON null key is passed as null, which the nullable
            // primary key allows.
            if (json.has("mId")) {
                if (json.isNull("mId")) {
                    // true accepts default values, so scalar values assigned during construction
                    // are written to the new row.
                    obj = (io.realm.ArticleResponseRealmProxy) realm.createObjectInternal(ArticleResponse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ArticleResponseRealmProxy) realm.createObjectInternal(ArticleResponse.class, json.getString("mId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // Example: {"mId":"a","mTitle":null} writes null into mTitle and leaves mDate untouched,
        // because only keys present in the JSON are applied.
        if (json.has("mTitle")) {
            if (json.isNull("mTitle")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mTitle(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mTitle((String) json.getString("mTitle"));
            }
        }
        if (json.has("mDisplayDate")) {
            if (json.isNull("mDisplayDate")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mDisplayDate(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mDisplayDate((String) json.getString("mDisplayDate"));
            }
        }
        if (json.has("mDate")) {
            if (json.isNull("mDate")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mDate(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mDate((String) json.getString("mDate"));
            }
        }
        if (json.has("mCategory")) {
            if (json.isNull("mCategory")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mCategory(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mCategory((String) json.getString("mCategory"));
            }
        }
        // The nested object goes through ProgramResponse's own JSON method with the same update
        // flag. It is then linked through the post-construction setter, which requires it to be
        // managed by this Realm.
        if (json.has("mProgramResponse")) {
            if (json.isNull("mProgramResponse")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mProgramResponse(null);
            } else {
                ProgramResponse mProgramResponseObj = io.realm.ProgramResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mProgramResponse"), update);
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mProgramResponse(mProgramResponseObj);
            }
        }
        if (json.has("mUrl")) {
            if (json.isNull("mUrl")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mUrl(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mUrl((String) json.getString("mUrl"));
            }
        }
        // A non-null array replaces the list. The list is cleared first, then each element is
        // created or updated and appended in array order, so a three-element array yields three
        // links.
        if (json.has("mKeywords")) {
            if (json.isNull("mKeywords")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mKeywords(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmGet$mKeywords().clear();
                JSONArray array = json.getJSONArray("mKeywords");
                for (int i = 0; i < array.length(); i++) {
                    KeywordResponse item = io.realm.KeywordResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ArticleResponseRealmProxyInterface) obj).realmGet$mKeywords().add(item);
                }
            }
        }
        // Handled like mProgramResponse: null clears the link, and an object is imported
        // recursively with the same update flag before linking.
        if (json.has("mImageType")) {
            if (json.isNull("mImageType")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mImageType(null);
            } else {
                ImageTypeResponse mImageTypeObj = io.realm.ImageTypeResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mImageType"), update);
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mImageType(mImageTypeObj);
            }
        }
        if (json.has("mStamp")) {
            if (json.isNull("mStamp")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mStamp(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mStamp((String) json.getString("mStamp"));
            }
        }
        // Same replace-by-array handling as mKeywords, applied to the embeds list.
        if (json.has("mEmbeds")) {
            if (json.isNull("mEmbeds")) {
                ((ArticleResponseRealmProxyInterface) obj).realmSet$mEmbeds(null);
            } else {
                ((ArticleResponseRealmProxyInterface) obj).realmGet$mEmbeds().clear();
                JSONArray array = json.getJSONArray("mEmbeds");
                for (int i = 0; i < array.length(); i++) {
                    ArticleEmbedResponse item = io.realm.ArticleEmbedResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ArticleResponseRealmProxyInterface) obj).realmGet$mEmbeds().add(item);
                }
            }
        }
        // On the update path this is the proxy over the existing row; otherwise it is the newly
        // created object.
        return obj;
    }

    /**
     * Parses one object from a JsonReader into an unmanaged ArticleResponse and only then copies
     * it into the Realm, so unlike the JSONObject method it has no update mode.
     * android.util.JsonReader needs API level 11, hence the annotation.
     */
    @TargetApi(11)
    public static ArticleResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        // Set when the mId key is seen, even with a null value. It is checked only after the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        ArticleResponse obj = new ArticleResponse();
        // The reader must be positioned at the start of an object. Keys may arrive in any order.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null must be consumed with skipValue before moving on, since
                    // nextString does not read the null token.
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mId(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mId((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mTitle(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mTitle((String) reader.nextString());
                }
            } else if (name.equals("mDisplayDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mDisplayDate(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mDisplayDate((String) reader.nextString());
                }
            } else if (name.equals("mDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mDate(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mDate((String) reader.nextString());
                }
            } else if (name.equals("mCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mCategory(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mCategory((String) reader.nextString());
                }
            } else if (name.equals("mProgramResponse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mProgramResponse(null);
                } else {
                    // The nested object is read from the same reader, which then continues with
                    // this object's next key.
                    ProgramResponse mProgramResponseObj = io.realm.ProgramResponseRealmProxy.createUsingJsonStream(realm, reader);
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mProgramResponse(mProgramResponseObj);
                }
            } else if (name.equals("mUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mUrl(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mUrl((String) reader.nextString());
                }
            } else if (name.equals("mKeywords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mKeywords(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mKeywords(new RealmList<KeywordResponse>());
                    // The new empty list set just above gives the getter a list to append each
                    // parsed keyword to. Array elements are read until the array ends.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KeywordResponse item = io.realm.KeywordResponseRealmProxy.createUsingJsonStream(realm, reader);
                        ((ArticleResponseRealmProxyInterface) obj).realmGet$mKeywords().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mImageType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mImageType(null);
                } else {
                    ImageTypeResponse mImageTypeObj = io.realm.ImageTypeResponseRealmProxy.createUsingJsonStream(realm, reader);
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mImageType(mImageTypeObj);
                }
            } else if (name.equals("mStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mStamp(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mStamp((String) reader.nextString());
                }
            } else if (name.equals("mEmbeds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mEmbeds(null);
                } else {
                    ((ArticleResponseRealmProxyInterface) obj).realmSet$mEmbeds(new RealmList<ArticleEmbedResponse>());
                    // Embeds are parsed the same way: a fresh list, then one nested object per
                    // array element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ArticleEmbedResponse item = io.realm.ArticleEmbedResponseRealmProxy.createUsingJsonStream(realm, reader);
                        ((ArticleResponseRealmProxyInterface) obj).realmGet$mEmbeds().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key is detected only here, after the reader has consumed the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // The returned object is the managed copy; the unmanaged one built above is discarded.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns the managed counterpart of object. That is the object itself when it already belongs
     * to this Realm's file, a cached result when the graph walk has met it before, an existing row
     * updated from it when update is set and its mId is found, and otherwise a new copy.
     */
    public static ArticleResponse copyOrUpdate(Realm realm, ArticleResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is refused outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares file paths, so a managed object from this Realm's file is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their results across the whole recursive copy. This avoids
        // duplicate rows and ends cycles in the object graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ArticleResponse) cachedRealmObject;
        } else {
            ArticleResponse realmObject = null;
            // Starts as update and drops to false when no row with the key exists, so a missing
            // row falls back to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ArticleResponse.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                String value = ((ArticleResponseRealmProxyInterface) object).realmGet$mId();
                // A null key is looked up as the row whose key cell is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        // The context is set with defaults refused and no exclusions, so building
                        // the proxy writes nothing to the existing row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ArticleResponse.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ArticleResponseRealmProxy();
                        // Cached before update runs, so a link back to object inside the graph
                        // resolves to this proxy instead of recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // update is passed on, so linked objects inside the copy can still be updated in
                // place.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row for newObject keyed by its mId and copies every field over. Links and
     * lists go through the cache first, and otherwise through the target type's copyOrUpdate.
     */
    public static ArticleResponse copy(Realm realm, ArticleResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ArticleResponse) cachedRealmObject;
        } else {
            // Defaults are refused, so nothing the constructor assigns is written. The copied
            // values below are what the new row receives.
            ArticleResponse realmObject = realm.createObjectInternal(ArticleResponse.class, ((ArticleResponseRealmProxyInterface) newObject).realmGet$mId(), false, Collections.<String>emptyList());
            // Cached right after creation, before any link is followed, so a cycle leading back to
            // newObject links to this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mTitle(((ArticleResponseRealmProxyInterface) newObject).realmGet$mTitle());
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mDisplayDate(((ArticleResponseRealmProxyInterface) newObject).realmGet$mDisplayDate());
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mDate(((ArticleResponseRealmProxyInterface) newObject).realmGet$mDate());
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mCategory(((ArticleResponseRealmProxyInterface) newObject).realmGet$mCategory());
            // A null link on the source writes a null link here.
            ProgramResponse mProgramResponseObj = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mProgramResponse();
            if (mProgramResponseObj != null) {
                ProgramResponse cachemProgramResponse = (ProgramResponse) cache.get(mProgramResponseObj);
                if (cachemProgramResponse != null) {
                    ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mProgramResponse(cachemProgramResponse);
                } else {
                    ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mProgramResponse(ProgramResponseRealmProxy.copyOrUpdate(realm, mProgramResponseObj, update, cache));
                }
            } else {
                ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mProgramResponse(null);
            }
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mUrl(((ArticleResponseRealmProxyInterface) newObject).realmGet$mUrl());
            // The new row's list starts empty, so items are appended in source order. A null
            // source list leaves it empty.
            RealmList<KeywordResponse> mKeywordsList = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mKeywords();
            if (mKeywordsList != null) {
                RealmList<KeywordResponse> mKeywordsRealmList = ((ArticleResponseRealmProxyInterface) realmObject).realmGet$mKeywords();
                for (int i = 0; i < mKeywordsList.size(); i++) {
                    // An item already copied elsewhere in this graph is reused from the cache
                    // rather than copied twice.
                    KeywordResponse mKeywordsItem = mKeywordsList.get(i);
                    KeywordResponse cachemKeywords = (KeywordResponse) cache.get(mKeywordsItem);
                    if (cachemKeywords != null) {
                        mKeywordsRealmList.add(cachemKeywords);
                    } else {
                        mKeywordsRealmList.add(KeywordResponseRealmProxy.copyOrUpdate(realm, mKeywordsList.get(i), update, cache));
                    }
                }
            }
            ImageTypeResponse mImageTypeObj = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mImageType();
            if (mImageTypeObj != null) {
                ImageTypeResponse cachemImageType = (ImageTypeResponse) cache.get(mImageTypeObj);
                if (cachemImageType != null) {
                    ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mImageType(cachemImageType);
                } else {
                    ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mImageType(ImageTypeResponseRealmProxy.copyOrUpdate(realm, mImageTypeObj, update, cache));
                }
            } else {
                ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mImageType(null);
            }
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mStamp(((ArticleResponseRealmProxyInterface) newObject).realmGet$mStamp());
            // Embeds are copied like keywords, item by item, through the cache or
            // ArticleEmbedResponseRealmProxy.copyOrUpdate.
            RealmList<ArticleEmbedResponse> mEmbedsList = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mEmbeds();
            if (mEmbedsList != null) {
                RealmList<ArticleEmbedResponse> mEmbedsRealmList = ((ArticleResponseRealmProxyInterface) realmObject).realmGet$mEmbeds();
                for (int i = 0; i < mEmbedsList.size(); i++) {
                    ArticleEmbedResponse mEmbedsItem = mEmbedsList.get(i);
                    ArticleEmbedResponse cachemEmbeds = (ArticleEmbedResponse) cache.get(mEmbedsItem);
                    if (cachemEmbeds != null) {
                        mEmbedsRealmList.add(cachemEmbeds);
                    } else {
                        mEmbedsRealmList.add(ArticleEmbedResponseRealmProxy.copyOrUpdate(realm, mEmbedsList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Inserts object without building proxies, writing through native table calls, and returns the
     * new row index. It fails on an existing key instead of updating, and it writes only non-null
     * values. Linked objects are inserted recursively, sharing cache as an object-to-row-index
     * map.
     */
    public static long insert(Realm realm, ArticleResponse object, Map<RealmModel, Long> cache) {
        // If object is already in this Realm's file, nothing is inserted and its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ArticleResponse.class);
        long tableNativePtr = table.getNativeTablePointer();
        ArticleResponseColumnInfo columnInfo = (ArticleResponseColumnInfo) realm.schema.getColumnInfo(ArticleResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((ArticleResponseRealmProxyInterface) object).realmGet$mId();
        // A null key looks up the row whose key cell is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: if a row with mId "a" exists, inserting another object with mId "a" throws the
        // duplicate-key exception and writes nothing for it.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a reference back to object reuses this row.
        cache.put(object, rowIndex);
        String realmGet$mTitle = ((ArticleResponseRealmProxyInterface) object).realmGet$mTitle();
        // Null fields are not written at all, which leaves the new row's cell as it was created.
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
        }
        String realmGet$mDisplayDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDisplayDate();
        if (realmGet$mDisplayDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDisplayDateIndex, rowIndex, realmGet$mDisplayDate, false);
        }
        String realmGet$mDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDate();
        if (realmGet$mDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate, false);
        }
        String realmGet$mCategory = ((ArticleResponseRealmProxyInterface) object).realmGet$mCategory();
        if (realmGet$mCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIndex, rowIndex, realmGet$mCategory, false);
        }
        ProgramResponse mProgramResponseObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mProgramResponse();
        if (mProgramResponseObj != null) {
            // Looks up the linked object's row in cache first. Only an unseen object is inserted,
            // so an object shared by two articles gets one row.
            Long cachemProgramResponse = (Long) cache.get(mProgramResponseObj);
            if (cachemProgramResponse == null) {
                cachemProgramResponse = ProgramResponseRealmProxy.insert(realm, mProgramResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mProgramResponseIndex, rowIndex, cachemProgramResponse, false);
        }
        String realmGet$mUrl = ((ArticleResponseRealmProxyInterface) object).realmGet$mUrl();
        if (realmGet$mUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
        }
        RealmList<KeywordResponse> mKeywordsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mKeywords();
        if (mKeywordsList != null) {
            // The link-list pointer is fetched once for this row and reused for every append.
            long mKeywordsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mKeywordsIndex, rowIndex);
            for (KeywordResponse mKeywordsItem : mKeywordsList) {
                Long cacheItemIndexmKeywords = cache.get(mKeywordsItem);
                if (cacheItemIndexmKeywords == null) {
                    cacheItemIndexmKeywords = KeywordResponseRealmProxy.insert(realm, mKeywordsItem, cache);
                }
                LinkView.nativeAdd(mKeywordsNativeLinkViewPtr, cacheItemIndexmKeywords);
            }
        }
        ImageTypeResponse mImageTypeObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mImageType();
        if (mImageTypeObj != null) {
            Long cachemImageType = (Long) cache.get(mImageTypeObj);
            if (cachemImageType == null) {
                cachemImageType = ImageTypeResponseRealmProxy.insert(realm, mImageTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mImageTypeIndex, rowIndex, cachemImageType, false);
        }
        String realmGet$mStamp = ((ArticleResponseRealmProxyInterface) object).realmGet$mStamp();
        if (realmGet$mStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mStampIndex, rowIndex, realmGet$mStamp, false);
        }
        RealmList<ArticleEmbedResponse> mEmbedsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mEmbeds();
        if (mEmbedsList != null) {
            long mEmbedsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEmbedsIndex, rowIndex);
            for (ArticleEmbedResponse mEmbedsItem : mEmbedsList) {
                Long cacheItemIndexmEmbeds = cache.get(mEmbedsItem);
                if (cacheItemIndexmEmbeds == null) {
                    cacheItemIndexmEmbeds = ArticleEmbedResponseRealmProxy.insert(realm, mEmbedsItem, cache);
                }
                LinkView.nativeAdd(mEmbedsNativeLinkViewPtr, cacheItemIndexmEmbeds);
            }
        }
        // The index is of the newly added row. Duplicates never get this far.
        return rowIndex;
    }

    /**
     * Inserts many objects with the same rules as the single-object insert, fetching the table,
     * pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ArticleResponse.class);
        long tableNativePtr = table.getNativeTablePointer();
        ArticleResponseColumnInfo columnInfo = (ArticleResponseColumnInfo) realm.schema.getColumnInfo(ArticleResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        ArticleResponse object = null;
        while (objects.hasNext()) {
            // The cast requires every element of the iterator to be an ArticleResponse.
            object = (ArticleResponse) objects.next();
            // Objects already in cache are skipped, whether they were seen earlier in this batch
            // or reached through linked inserts.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are only recorded with their row index, so that
                    // links to them resolve.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((ArticleResponseRealmProxyInterface) object).realmGet$mId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // As in the single insert, an existing key throws instead of updating.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mTitle = ((ArticleResponseRealmProxyInterface) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
                }
                String realmGet$mDisplayDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDisplayDate();
                if (realmGet$mDisplayDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDisplayDateIndex, rowIndex, realmGet$mDisplayDate, false);
                }
                String realmGet$mDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDate();
                if (realmGet$mDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate, false);
                }
                String realmGet$mCategory = ((ArticleResponseRealmProxyInterface) object).realmGet$mCategory();
                if (realmGet$mCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIndex, rowIndex, realmGet$mCategory, false);
                }
                ProgramResponse mProgramResponseObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mProgramResponse();
                if (mProgramResponseObj != null) {
                    Long cachemProgramResponse = (Long) cache.get(mProgramResponseObj);
                    if (cachemProgramResponse == null) {
                        cachemProgramResponse = ProgramResponseRealmProxy.insert(realm, mProgramResponseObj, cache);
                    }
                    // Same link write as in the single insert, made through the Table object
                    // rather than its native pointer.
                    table.setLink(columnInfo.mProgramResponseIndex, rowIndex, cachemProgramResponse, false);
                }
                String realmGet$mUrl = ((ArticleResponseRealmProxyInterface) object).realmGet$mUrl();
                if (realmGet$mUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
                }
                RealmList<KeywordResponse> mKeywordsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mKeywords();
                if (mKeywordsList != null) {
                    long mKeywordsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mKeywordsIndex, rowIndex);
                    for (KeywordResponse mKeywordsItem : mKeywordsList) {
                        Long cacheItemIndexmKeywords = cache.get(mKeywordsItem);
                        if (cacheItemIndexmKeywords == null) {
                            cacheItemIndexmKeywords = KeywordResponseRealmProxy.insert(realm, mKeywordsItem, cache);
                        }
                        LinkView.nativeAdd(mKeywordsNativeLinkViewPtr, cacheItemIndexmKeywords);
                    }
                }
                ImageTypeResponse mImageTypeObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mImageType();
                if (mImageTypeObj != null) {
                    Long cachemImageType = (Long) cache.get(mImageTypeObj);
                    if (cachemImageType == null) {
                        cachemImageType = ImageTypeResponseRealmProxy.insert(realm, mImageTypeObj, cache);
                    }
                    table.setLink(columnInfo.mImageTypeIndex, rowIndex, cachemImageType, false);
                }
                String realmGet$mStamp = ((ArticleResponseRealmProxyInterface) object).realmGet$mStamp();
                if (realmGet$mStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mStampIndex, rowIndex, realmGet$mStamp, false);
                }
                RealmList<ArticleEmbedResponse> mEmbedsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mEmbeds();
                if (mEmbedsList != null) {
                    long mEmbedsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEmbedsIndex, rowIndex);
                    for (ArticleEmbedResponse mEmbedsItem : mEmbedsList) {
                        Long cacheItemIndexmEmbeds = cache.get(mEmbedsItem);
                        if (cacheItemIndexmEmbeds == null) {
                            cacheItemIndexmEmbeds = ArticleEmbedResponseRealmProxy.insert(realm, mEmbedsItem, cache);
                        }
                        LinkView.nativeAdd(mEmbedsNativeLinkViewPtr, cacheItemIndexmEmbeds);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of causing an
     * error. Every field is written, nulls included, so the row ends up matching object.
     */
    public static long insertOrUpdate(Realm realm, ArticleResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ArticleResponse.class);
        long tableNativePtr = table.getNativeTablePointer();
        ArticleResponseColumnInfo columnInfo = (ArticleResponseColumnInfo) realm.schema.getColumnInfo(ArticleResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((ArticleResponseRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row; otherwise the found row is reused.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$mTitle = ((ArticleResponseRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
        } else {
            // Null is written explicitly, so a value left from the row's earlier content is
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.mTitleIndex, rowIndex, false);
        }
        String realmGet$mDisplayDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDisplayDate();
        if (realmGet$mDisplayDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDisplayDateIndex, rowIndex, realmGet$mDisplayDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDisplayDateIndex, rowIndex, false);
        }
        String realmGet$mDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDate();
        if (realmGet$mDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDateIndex, rowIndex, false);
        }
        String realmGet$mCategory = ((ArticleResponseRealmProxyInterface) object).realmGet$mCategory();
        if (realmGet$mCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIndex, rowIndex, realmGet$mCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCategoryIndex, rowIndex, false);
        }
        ProgramResponse mProgramResponseObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mProgramResponse();
        if (mProgramResponseObj != null) {
            Long cachemProgramResponse = (Long) cache.get(mProgramResponseObj);
            if (cachemProgramResponse == null) {
                // Linked objects go through insertOrUpdate too, so a linked row with the same key
                // is updated rather than duplicated.
                cachemProgramResponse = ProgramResponseRealmProxy.insertOrUpdate(realm, mProgramResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mProgramResponseIndex, rowIndex, cachemProgramResponse, false);
        } else {
            // A null link on object removes any existing link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mProgramResponseIndex, rowIndex);
        }
        String realmGet$mUrl = ((ArticleResponseRealmProxyInterface) object).realmGet$mUrl();
        if (realmGet$mUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUrlIndex, rowIndex, false);
        }
        // The list is cleared before it is refilled. A null source list leaves it empty.
        long mKeywordsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mKeywordsIndex, rowIndex);
        LinkView.nativeClear(mKeywordsNativeLinkViewPtr);
        RealmList<KeywordResponse> mKeywordsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mKeywords();
        if (mKeywordsList != null) {
            for (KeywordResponse mKeywordsItem : mKeywordsList) {
                Long cacheItemIndexmKeywords = cache.get(mKeywordsItem);
                if (cacheItemIndexmKeywords == null) {
                    cacheItemIndexmKeywords = KeywordResponseRealmProxy.insertOrUpdate(realm, mKeywordsItem, cache);
                }
                LinkView.nativeAdd(mKeywordsNativeLinkViewPtr, cacheItemIndexmKeywords);
            }
        }
        ImageTypeResponse mImageTypeObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mImageType();
        if (mImageTypeObj != null) {
            Long cachemImageType = (Long) cache.get(mImageTypeObj);
            if (cachemImageType == null) {
                cachemImageType = ImageTypeResponseRealmProxy.insertOrUpdate(realm, mImageTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mImageTypeIndex, rowIndex, cachemImageType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mImageTypeIndex, rowIndex);
        }
        String realmGet$mStamp = ((ArticleResponseRealmProxyInterface) object).realmGet$mStamp();
        if (realmGet$mStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mStampIndex, rowIndex, realmGet$mStamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mStampIndex, rowIndex, false);
        }
        // Embeds are rebuilt the same way: clear the native list, then append each item's row
        // index.
        long mEmbedsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEmbedsIndex, rowIndex);
        LinkView.nativeClear(mEmbedsNativeLinkViewPtr);
        RealmList<ArticleEmbedResponse> mEmbedsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mEmbeds();
        if (mEmbedsList != null) {
            for (ArticleEmbedResponse mEmbedsItem : mEmbedsList) {
                Long cacheItemIndexmEmbeds = cache.get(mEmbedsItem);
                if (cacheItemIndexmEmbeds == null) {
                    cacheItemIndexmEmbeds = ArticleEmbedResponseRealmProxy.insertOrUpdate(realm, mEmbedsItem, cache);
                }
                LinkView.nativeAdd(mEmbedsNativeLinkViewPtr, cacheItemIndexmEmbeds);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The same per-object rules apply, with table data fetched once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ArticleResponse.class);
        long tableNativePtr = table.getNativeTablePointer();
        ArticleResponseColumnInfo columnInfo = (ArticleResponseColumnInfo) realm.schema.getColumnInfo(ArticleResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        ArticleResponse object = null;
        while (objects.hasNext()) {
            object = (ArticleResponse) objects.next();
            // Skips objects already written in this call, including those reached as links of
            // earlier objects.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((ArticleResponseRealmProxyInterface) object).realmGet$mId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Reuses a row found by key and adds one only when the key is new.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$mTitle = ((ArticleResponseRealmProxyInterface) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mTitleIndex, rowIndex, false);
                }
                String realmGet$mDisplayDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDisplayDate();
                if (realmGet$mDisplayDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDisplayDateIndex, rowIndex, realmGet$mDisplayDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDisplayDateIndex, rowIndex, false);
                }
                String realmGet$mDate = ((ArticleResponseRealmProxyInterface) object).realmGet$mDate();
                if (realmGet$mDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDateIndex, rowIndex, false);
                }
                String realmGet$mCategory = ((ArticleResponseRealmProxyInterface) object).realmGet$mCategory();
                if (realmGet$mCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCategoryIndex, rowIndex, realmGet$mCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mCategoryIndex, rowIndex, false);
                }
                ProgramResponse mProgramResponseObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mProgramResponse();
                if (mProgramResponseObj != null) {
                    Long cachemProgramResponse = (Long) cache.get(mProgramResponseObj);
                    if (cachemProgramResponse == null) {
                        cachemProgramResponse = ProgramResponseRealmProxy.insertOrUpdate(realm, mProgramResponseObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mProgramResponseIndex, rowIndex, cachemProgramResponse, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mProgramResponseIndex, rowIndex);
                }
                String realmGet$mUrl = ((ArticleResponseRealmProxyInterface) object).realmGet$mUrl();
                if (realmGet$mUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUrlIndex, rowIndex, realmGet$mUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUrlIndex, rowIndex, false);
                }
                long mKeywordsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mKeywordsIndex, rowIndex);
                LinkView.nativeClear(mKeywordsNativeLinkViewPtr);
                RealmList<KeywordResponse> mKeywordsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mKeywords();
                if (mKeywordsList != null) {
                    for (KeywordResponse mKeywordsItem : mKeywordsList) {
                        Long cacheItemIndexmKeywords = cache.get(mKeywordsItem);
                        if (cacheItemIndexmKeywords == null) {
                            cacheItemIndexmKeywords = KeywordResponseRealmProxy.insertOrUpdate(realm, mKeywordsItem, cache);
                        }
                        LinkView.nativeAdd(mKeywordsNativeLinkViewPtr, cacheItemIndexmKeywords);
                    }
                }
                ImageTypeResponse mImageTypeObj = ((ArticleResponseRealmProxyInterface) object).realmGet$mImageType();
                if (mImageTypeObj != null) {
                    Long cachemImageType = (Long) cache.get(mImageTypeObj);
                    if (cachemImageType == null) {
                        cachemImageType = ImageTypeResponseRealmProxy.insertOrUpdate(realm, mImageTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mImageTypeIndex, rowIndex, cachemImageType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mImageTypeIndex, rowIndex);
                }
                String realmGet$mStamp = ((ArticleResponseRealmProxyInterface) object).realmGet$mStamp();
                if (realmGet$mStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mStampIndex, rowIndex, realmGet$mStamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mStampIndex, rowIndex, false);
                }
                long mEmbedsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mEmbedsIndex, rowIndex);
                LinkView.nativeClear(mEmbedsNativeLinkViewPtr);
                RealmList<ArticleEmbedResponse> mEmbedsList = ((ArticleResponseRealmProxyInterface) object).realmGet$mEmbeds();
                if (mEmbedsList != null) {
                    for (ArticleEmbedResponse mEmbedsItem : mEmbedsList) {
                        Long cacheItemIndexmEmbeds = cache.get(mEmbedsItem);
                        if (cacheItemIndexmEmbeds == null) {
                            cacheItemIndexmEmbeds = ArticleEmbedResponseRealmProxy.insertOrUpdate(realm, mEmbedsItem, cache);
                        }
                        LinkView.nativeAdd(mEmbedsNativeLinkViewPtr, cacheItemIndexmEmbeds);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and its links down to maxDepth, where currentDepth
     * is the level of realmObject itself. Past maxDepth single links become null, and at maxDepth
     * lists become null. cache records each copy together with the shallowest depth at which it
     * was filled.
     */
    public static ArticleResponse createDetachedCopy(ArticleResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the root at depth 0 gets its program, its image type and its
        // list items copied at depth 1, and their own links at depth 2 come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleResponse unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or shallower already holds at least as much, so it is
            // returned as is. A copy made deeper is refilled here with more levels and its
            // minDepth is lowered, for example one first met at depth 2 and now met at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleResponse)cachedObject.object;
            } else {
                unmanagedObject = (ArticleResponse)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before links are followed, so a cycle returns this object
            // rather than recursing without end.
            unmanagedObject = new ArticleResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mId(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mId());
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mTitle(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mTitle());
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mDisplayDate(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mDisplayDate());
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mDate(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mDate());
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mCategory(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mCategory());

        // Deep copy of mProgramResponse
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mProgramResponse(ProgramResponseRealmProxy.createDetachedCopy(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mProgramResponse(), currentDepth + 1, maxDepth, cache));
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mUrl(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mUrl());

        // Deep copy of mKeywords
        if (currentDepth == maxDepth) {
            ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mKeywords(null);
        } else {
            // The unmanaged list is attached before it is filled, so the copy holds the list even
            // while nested items are being built.
            RealmList<KeywordResponse> managedmKeywordsList = ((ArticleResponseRealmProxyInterface) realmObject).realmGet$mKeywords();
            RealmList<KeywordResponse> unmanagedmKeywordsList = new RealmList<KeywordResponse>();
            ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mKeywords(unmanagedmKeywordsList);
            // Each list item is one level below realmObject and follows the same depth rules.
            int nextDepth = currentDepth + 1;
            int size = managedmKeywordsList.size();
            for (int i = 0; i < size; i++) {
                KeywordResponse item = KeywordResponseRealmProxy.createDetachedCopy(managedmKeywordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmKeywordsList.add(item);
            }
        }

        // Deep copy of mImageType
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mImageType(ImageTypeResponseRealmProxy.createDetachedCopy(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mImageType(), currentDepth + 1, maxDepth, cache));
        ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mStamp(((ArticleResponseRealmProxyInterface) realmObject).realmGet$mStamp());

        // Deep copy of mEmbeds
        if (currentDepth == maxDepth) {
            ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mEmbeds(null);
        } else {
            // Embeds are detached like keywords, each item at depth currentDepth + 1.
            RealmList<ArticleEmbedResponse> managedmEmbedsList = ((ArticleResponseRealmProxyInterface) realmObject).realmGet$mEmbeds();
            RealmList<ArticleEmbedResponse> unmanagedmEmbedsList = new RealmList<ArticleEmbedResponse>();
            ((ArticleResponseRealmProxyInterface) unmanagedObject).realmSet$mEmbeds(unmanagedmEmbedsList);
            int nextDepth = currentDepth + 1;
            int size = managedmEmbedsList.size();
            for (int i = 0; i < size; i++) {
                ArticleEmbedResponse item = ArticleEmbedResponseRealmProxy.createDetachedCopy(managedmEmbedsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmEmbedsList.add(item);
            }
        }
        // The result is unmanaged. Changes to it do not reach the Realm until it is copied back
        // in.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values; mId is
     * left alone because it already matches. Links and list items go through the cache or through
     * copyOrUpdate with update true, so nested objects are updated in place when their keys exist.
     */
    static ArticleResponse update(Realm realm, ArticleResponse realmObject, ArticleResponse newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mTitle(((ArticleResponseRealmProxyInterface) newObject).realmGet$mTitle());
        ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mDisplayDate(((ArticleResponseRealmProxyInterface) newObject).realmGet$mDisplayDate());
        ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mDate(((ArticleResponseRealmProxyInterface) newObject).realmGet$mDate());
        ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mCategory(((ArticleResponseRealmProxyInterface) newObject).realmGet$mCategory());
        ProgramResponse mProgramResponseObj = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mProgramResponse();
        if (mProgramResponseObj != null) {
            ProgramResponse cachemProgramResponse = (ProgramResponse) cache.get(mProgramResponseObj);
            if (cachemProgramResponse != null) {
                ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mProgramResponse(cachemProgramResponse);
            } else {
                ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mProgramResponse(ProgramResponseRealmProxy.copyOrUpdate(realm, mProgramResponseObj, true, cache));
            }
        } else {
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mProgramResponse(null);
        }
        ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mUrl(((ArticleResponseRealmProxyInterface) newObject).realmGet$mUrl());
        RealmList<KeywordResponse> mKeywordsList = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mKeywords();
        RealmList<KeywordResponse> mKeywordsRealmList = ((ArticleResponseRealmProxyInterface) realmObject).realmGet$mKeywords();
        // Cleared first, so the list ends up holding exactly newObject's items. A null source list
        // leaves it empty.
        mKeywordsRealmList.clear();
        if (mKeywordsList != null) {
            for (int i = 0; i < mKeywordsList.size(); i++) {
                KeywordResponse mKeywordsItem = mKeywordsList.get(i);
                KeywordResponse cachemKeywords = (KeywordResponse) cache.get(mKeywordsItem);
                if (cachemKeywords != null) {
                    mKeywordsRealmList.add(cachemKeywords);
                } else {
                    mKeywordsRealmList.add(KeywordResponseRealmProxy.copyOrUpdate(realm, mKeywordsList.get(i), true, cache));
                }
            }
        }
        ImageTypeResponse mImageTypeObj = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mImageType();
        if (mImageTypeObj != null) {
            ImageTypeResponse cachemImageType = (ImageTypeResponse) cache.get(mImageTypeObj);
            if (cachemImageType != null) {
                ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mImageType(cachemImageType);
            } else {
                ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mImageType(ImageTypeResponseRealmProxy.copyOrUpdate(realm, mImageTypeObj, true, cache));
            }
        } else {
            ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mImageType(null);
        }
        ((ArticleResponseRealmProxyInterface) realmObject).realmSet$mStamp(((ArticleResponseRealmProxyInterface) newObject).realmGet$mStamp());
        RealmList<ArticleEmbedResponse> mEmbedsList = ((ArticleResponseRealmProxyInterface) newObject).realmGet$mEmbeds();
        RealmList<ArticleEmbedResponse> mEmbedsRealmList = ((ArticleResponseRealmProxyInterface) realmObject).realmGet$mEmbeds();
        // The embeds list is replaced the same way, clearing before appending newObject's items in
        // order.
        mEmbedsRealmList.clear();
        if (mEmbedsList != null) {
            for (int i = 0; i < mEmbedsList.size(); i++) {
                ArticleEmbedResponse mEmbedsItem = mEmbedsList.get(i);
                ArticleEmbedResponse cachemEmbeds = (ArticleEmbedResponse) cache.get(mEmbedsItem);
                if (cachemEmbeds != null) {
                    mEmbedsRealmList.add(cachemEmbeds);
                } else {
                    mEmbedsRealmList.add(ArticleEmbedResponseRealmProxy.copyOrUpdate(realm, mEmbedsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy whose object is no longer valid. Otherwise it lists
     * each field as {name:value}, showing links only by type name or "null" and lists only by
     * size, e.g. ArticleResponse =
     * [{mId:a},{mTitle:null},...,{mKeywords:RealmList<KeywordResponse>[2]},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArticleResponse = [");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTitle:");
        stringBuilder.append(realmGet$mTitle() != null ? realmGet$mTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDisplayDate:");
        stringBuilder.append(realmGet$mDisplayDate() != null ? realmGet$mDisplayDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDate:");
        stringBuilder.append(realmGet$mDate() != null ? realmGet$mDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCategory:");
        stringBuilder.append(realmGet$mCategory() != null ? realmGet$mCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProgramResponse:");
        // The linked object itself is not printed, which keeps the output flat even when links
        // form a cycle.
        stringBuilder.append(realmGet$mProgramResponse() != null ? "ProgramResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUrl:");
        stringBuilder.append(realmGet$mUrl() != null ? realmGet$mUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mKeywords:");
        // Only the list size is shown. Items are not printed.
        stringBuilder.append("RealmList<KeywordResponse>[").append(realmGet$mKeywords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mImageType:");
        stringBuilder.append(realmGet$mImageType() != null ? "ImageTypeResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStamp:");
        stringBuilder.append(realmGet$mStamp() != null ? realmGet$mStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mEmbeds:");
        stringBuilder.append("RealmList<ArticleEmbedResponse>[").append(realmGet$mEmbeds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static methods and other code in this file read to find this
     * object's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState()
    {
        return this.proxyState;
    }

    /**
     * Hashes the file path, table name and row index, so proxies on the same row hash alike,
     * consistent with equals. Starting at 17, each part is folded in as 31 * result + part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves. For example, index
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and refer to the same row index of the
     * same table in the same file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArticleResponseRealmProxy aArticleResponse = (ArticleResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArticleResponse.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of paths: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArticleResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last of the three checks: the row index within that table.
        if (proxyState.getRow$realm().getIndex() != aArticleResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
