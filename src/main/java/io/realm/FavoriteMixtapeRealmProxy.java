package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import be.galtavia.mediaz.model.Favorite;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.RealmMediaChapter;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for FavoriteMixtape. Each realmGet$/realmSet$ override reads or writes the row
 * held in proxyState instead of a Java field, so the values live in the Realm file and not in the
 * object.
 */
@SuppressWarnings("all")
public class FavoriteMixtapeRealmProxy extends FavoriteMixtape
        implements RealmObjectProxy, FavoriteMixtapeRealmProxyInterface {

    /**
     * Caches the table column index of every field, so accessors can address cells by number
     * instead of looking up column names on each call. One instance is built per table by
     * validateTable, and proxies receive it through the object context.
     */
    static final class FavoriteMixtapeColumnInfo extends ColumnInfo
            implements Cloneable {

        public long mFavoriteIdIndex;
        public long mFavoriteIndex;
        public long mAddedDateIndex;
        public long mSubTitleIndex;
        public long mDownloadUrlIndex;
        public long mProgramLabelIndex;
        public long mCategoryLabelIndex;
        public long mMediaChaptersIndex;
        public long mGemiusStatIndex;
        public long mIsDownloadingDoneIndex;
        public long mLocalFileIdIndex;
        public long mDurationIndex;

        /**
         * Looks up each of the twelve columns by name through getValidColumnIndex, both in the
         * named fields and in a name-to-index map. The initial map capacity of 12 matches the
         * field count. Registering the map with setIndicesMap lets name-based lookups and the
         * named fields share the same numbers.
         */
        FavoriteMixtapeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.mFavoriteIdIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mFavoriteId");
            indicesMap.put("mFavoriteId", this.mFavoriteIdIndex);

            this.mFavoriteIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mFavorite");
            indicesMap.put("mFavorite", this.mFavoriteIndex);

            this.mAddedDateIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mAddedDate");
            indicesMap.put("mAddedDate", this.mAddedDateIndex);

            this.mSubTitleIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mSubTitle");
            indicesMap.put("mSubTitle", this.mSubTitleIndex);

            this.mDownloadUrlIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mDownloadUrl");
            indicesMap.put("mDownloadUrl", this.mDownloadUrlIndex);

            this.mProgramLabelIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mProgramLabel");
            indicesMap.put("mProgramLabel", this.mProgramLabelIndex);

            this.mCategoryLabelIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mCategoryLabel");
            indicesMap.put("mCategoryLabel", this.mCategoryLabelIndex);

            this.mMediaChaptersIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mMediaChapters");
            indicesMap.put("mMediaChapters", this.mMediaChaptersIndex);

            this.mGemiusStatIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mGemiusStat");
            indicesMap.put("mGemiusStat", this.mGemiusStatIndex);

            this.mIsDownloadingDoneIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mIsDownloadingDone");
            indicesMap.put("mIsDownloadingDone", this.mIsDownloadingDoneIndex);

            this.mLocalFileIdIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mLocalFileId");
            indicesMap.put("mLocalFileId", this.mLocalFileIdIndex);

            this.mDurationIndex = getValidColumnIndex(path, table, "FavoriteMixtape", "mDuration");
            indicesMap.put("mDuration", this.mDurationIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices in place rather than replacing the object, so any
         * proxy already holding a reference to it reads the new positions. The cast throws
         * ClassCastException if other is any other ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // All twelve indices and the name map are copied together, so the fields and the map
            // never disagree about a column's position.
            final FavoriteMixtapeColumnInfo otherInfo = (FavoriteMixtapeColumnInfo) other;
            this.mFavoriteIdIndex = otherInfo.mFavoriteIdIndex;
            this.mFavoriteIndex = otherInfo.mFavoriteIndex;
            this.mAddedDateIndex = otherInfo.mAddedDateIndex;
            this.mSubTitleIndex = otherInfo.mSubTitleIndex;
            this.mDownloadUrlIndex = otherInfo.mDownloadUrlIndex;
            this.mProgramLabelIndex = otherInfo.mProgramLabelIndex;
            this.mCategoryLabelIndex = otherInfo.mCategoryLabelIndex;
            this.mMediaChaptersIndex = otherInfo.mMediaChaptersIndex;
            this.mGemiusStatIndex = otherInfo.mGemiusStatIndex;
            this.mIsDownloadingDoneIndex = otherInfo.mIsDownloadingDoneIndex;
            this.mLocalFileIdIndex = otherInfo.mLocalFileIdIndex;
            this.mDurationIndex = otherInfo.mDurationIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Object.clone keeps the runtime class, which makes the downcast of super.clone() sound.
         * The long index fields are copied by value.
         */
        @Override
        public final FavoriteMixtapeColumnInfo clone() {
            return (FavoriteMixtapeColumnInfo) super.clone();
        }

    }
    /**
     * Column positions used by every accessor. The field is null until injectObjectContext assigns
     * it from the object context.
     */
    private FavoriteMixtapeColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It is null until injectObjectContext runs, which is
     * why every accessor checks it first.
     */
    private ProxyState<FavoriteMixtape> proxyState;
    /**
     * Wrapper around the row's link list for mMediaChapters. It is built on the first
     * realmGet$mMediaChapters call and reused afterwards, so repeated getter calls return the same
     * RealmList instance.
     */
    private RealmList<RealmMediaChapter> mMediaChaptersRealmList;
    /**
     * Field names in the same order as the columns that initTable adds. Because the list is
     * unmodifiable, getFieldNames can hand out this one shared instance without copying it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is filled in a static block and wrapped once, so the order here is fixed for
        // the life of the class.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mFavoriteId");
        fieldNames.add("mFavorite");
        fieldNames.add("mAddedDate");
        fieldNames.add("mSubTitle");
        fieldNames.add("mDownloadUrl");
        fieldNames.add("mProgramLabel");
        fieldNames.add("mCategoryLabel");
        fieldNames.add("mMediaChapters");
        fieldNames.add("mGemiusStat");
        fieldNames.add("mIsDownloadingDone");
        fieldNames.add("mLocalFileId");
        fieldNames.add("mDuration");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must have filled BaseRealm.objectContext before calling new, as copyOrUpdate and
     * createOrUpdateUsingJsonObject do. The null check covers a setter already run from the
     * FavoriteMixtape constructor: that setter has already injected the context, and because
     * proxyState has no initializer its value survives to this point.
     */
    FavoriteMixtapeRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends construction mode. Before this call, setters take their construction branch, which
        // may drop values or mark them as defaults; after it, they write normally or throw for the
        // primary key.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy. The column info is cast to
     * FavoriteMixtapeColumnInfo, so the context must have been set with the column info of the
     * FavoriteMixtape table.
     */
    private void injectObjectContext() {
        // The context is per thread, so this only works on the thread that set it and before that
        // thread calls clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FavoriteMixtapeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FavoriteMixtape>(FavoriteMixtape.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded field names are kept because the construction
        // branches of the setters consult them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string straight from the row. checkIfValid runs before the read, so
     * calling this on a closed Realm or a deleted object fails there instead of reading a stale
     * row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mFavoriteId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mFavoriteIdIndex);
    }

    /**
     * The primary key is written only when the row is created, which createObjectInternal and
     * addEmptyRowWithPrimaryKey do elsewhere in this class. A value set during construction is
     * dropped without error; any later call throws RealmException once checkIfValid has passed.
     */
    @Override
    public void realmSet$mFavoriteId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Construction-time calls return silently so that a field initializer of the model cannot
        // overwrite the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mFavoriteId' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a Favorite at the row index
     * stored in the link column.
     */
    @Override
    public Favorite realmGet$mFavorite() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The null-link check must come first, because getLink is only meaningful when the link is
        // set.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mFavoriteIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Favorite.class, proxyState.getRow$realm().getLink(columnInfo.mFavoriteIndex), false, Collections.<String>emptyList());
    }

    /**
     * The setter has two paths. During construction it writes the link only if defaults are
     * accepted and mFavorite is not excluded, copying an unmanaged value into the Realm first.
     * After construction it accepts only a managed, valid Favorite from the same Realm instance,
     * and null clears the link.
     */
    @Override
    public void realmSet$mFavorite(Favorite value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept defaults, construction-time values are dropped
            // entirely; copy and copyOrUpdate set the real values after construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds mFavorite to the excluded fields when the JSON
            // carries it, so the model's default object is not copied into the Realm only to be
            // replaced by the JSON value right afterwards.
            if (!proxyState.getExcludeFields$realm().contains("mFavorite")) {
                // An unmanaged default is copied with copyToRealm so a row exists to link to; a
                // managed value is used as is.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.mFavoriteIndex);
                } else {
                    // This check runs only after the copy above, so a freshly copied value passes
                    // and a stale managed default is rejected.
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Realms are compared by reference, so even a second Realm instance open on
                    // the same file is rejected.
                    if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link is written through the Table with the target's row index. The
                    // trailing true is passed only on this construction path; the bulk insert
                    // methods pass false.
                    row.getTable().setLink(columnInfo.mFavoriteIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mFavoriteIndex);
        } else {
            // Outside construction an unmanaged value is not copied: it must already be managed
            // and valid, otherwise IllegalArgumentException is thrown before anything is written.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores only the target's row index within its own table.
            proxyState.getRow$realm().setLink(columnInfo.mFavoriteIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Checks isNull first so that an empty cell comes back as Java null instead of going through
     * getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$mAddedDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mAddedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mAddedDateIndex);
    }

    /**
     * Uses the construction/normal split shared by every scalar setter in this class. In
     * construction mode the value is written through the Table with the trailing flag true, or
     * dropped if defaults are not accepted. Afterwards it is written through the Row after
     * checkIfValid. In both paths null becomes an explicit null cell.
     */
    @Override
    public void realmSet$mAddedDate(java.util.Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // The construction branch skips checkIfValid and returns early, so it never reaches the
        // Row-based writes below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAddedDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.mAddedDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAddedDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.mAddedDateIndex, value);
        }
    }

    /**
     * Reads mSubTitle with getString and no separate null check, unlike the Date getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mSubTitle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSubTitleIndex);
    }

    /**
     * null is stored as a null cell, which the column allows because initTable creates mSubTitle
     * as nullable and validateTable requires that.
     */
    @Override
    public void realmSet$mSubTitle(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSubTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mSubTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSubTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mSubTitleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mDownloadUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDownloadUrlIndex);
    }

    /**
     * Same two-path write as realmSet$mSubTitle. Because the column is nullable, passing null
     * clears mDownloadUrl rather than throwing.
     */
    @Override
    public void realmSet$mDownloadUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDownloadUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mDownloadUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDownloadUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mDownloadUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mProgramLabel() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mProgramLabelIndex);
    }

    /**
     * Construction-time writes to mProgramLabel are dropped when the context does not accept
     * default values; otherwise they follow the usual Table/Row split.
     */
    @Override
    public void realmSet$mProgramLabel(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mProgramLabelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mProgramLabelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mProgramLabelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mProgramLabelIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mCategoryLabel() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCategoryLabelIndex);
    }

    /**
     * mCategoryLabel uses the same nullable-string write path as the other label fields.
     */
    @Override
    public void realmSet$mCategoryLabel(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCategoryLabelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mCategoryLabelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCategoryLabelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mCategoryLabelIndex, value);
        }
    }

    /**
     * Builds a RealmList over the row's LinkView on first use and then returns that same instance.
     * Because the list wraps the link column directly, additions and removals through it change
     * the stored row.
     */
    @Override
    public RealmList<RealmMediaChapter> realmGet$mMediaChapters() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Validity is checked even when the cached list is returned, so a closed Realm still fails
        // here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mMediaChaptersRealmList != null) {
            return mMediaChaptersRealmList;
        } else {
            mMediaChaptersRealmList = new RealmList<RealmMediaChapter>(RealmMediaChapter.class, proxyState.getRow$realm().getLinkList(columnInfo.mMediaChaptersIndex), proxyState.getRealm$realm());
            return mMediaChaptersRealmList;
        }
    }

    /**
     * Replaces the whole link list. The construction branch does not return after preparing the
     * list, so it falls through to the common path below. The common path clears the existing
     * links, then appends each element's row index in order. Example: an unmanaged list [a, b],
     * where only b is managed, becomes [copy of a, b] during construction and is stored as those
     * two row indices.
     */
    @Override
    public void realmSet$mMediaChapters(RealmList<RealmMediaChapter> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is skipped entirely during construction, so the JSON loader can
            // fill the list itself.
            if (proxyState.getExcludeFields$realm().contains("mMediaChapters")) {
                return;
            }
            // Only an unmanaged list needs this pass; a managed list is already backed by rows.
            // null elements are passed through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmMediaChapter> original = value;
                value = new RealmList<RealmMediaChapter>();
                for (RealmMediaChapter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The links are cleared before any element is checked, so an element that fails validation
        // throws after earlier elements have already been added.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mMediaChaptersIndex);
        links.clear();
        // A null value leaves the list empty rather than null, because a link column always has a
        // list.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Every element must be managed and valid; after construction, unmanaged items are not
            // copied here.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Same-Realm check by reference, as in realmSet$mFavorite.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each link is recorded by the target row's index, in list order, so duplicates in
            // value produce duplicate links.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * mGemiusStat is read as a nullable string, like the other text columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mGemiusStat() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mGemiusStatIndex);
    }

    /**
     * The null and construction handling matches realmSet$mSubTitle, writing to the mGemiusStat
     * column.
     */
    @Override
    public void realmSet$mGemiusStat(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mGemiusStatIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mGemiusStatIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGemiusStatIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mGemiusStatIndex, value);
        }
    }

    /**
     * A primitive boolean column, which validateTable requires to be non-nullable, so no null
     * check is needed before getBoolean.
     */
    @Override
    public boolean realmGet$mIsDownloadingDone() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsDownloadingDoneIndex);
    }

    /**
     * There is no null case for a primitive, so both paths reduce to a single setBoolean call.
     */
    @Override
    public void realmSet$mIsDownloadingDone(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsDownloadingDoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsDownloadingDoneIndex, value);
    }

    /**
     * The long is read directly; the column is non-nullable, as validateTable enforces.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$mLocalFileId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mLocalFileIdIndex);
    }

    /**
     * Writes a primitive long using the same construction/normal split as the other setters.
     */
    @Override
    public void realmSet$mLocalFileId(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mLocalFileIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mLocalFileIdIndex, value);
    }

    /**
     * Returns the stored double; the column cannot hold null, so there is no isNull check.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$mDuration() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mDurationIndex);
    }

    /**
     * Writes mDuration through the Table during construction and through the Row afterwards.
     */
    @Override
    public void realmSet$mDuration(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mDurationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mDurationIndex, value);
    }

    /**
     * Adds the FavoriteMixtape class to the schema if it is absent, and otherwise returns the
     * existing entry unchanged. The Favorite and RealmMediaChapter classes are created first when
     * missing, because the link properties need realmSchema.get of their target class. The last
     * constructor flag is true only for the three primitive fields, which initTable also creates
     * as non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("FavoriteMixtape")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("FavoriteMixtape");
            realmObjectSchema.add(new Property("mFavoriteId", RealmFieldType.STRING, true, true, false));
            // Must run before the mFavorite property is added, or realmSchema.get("Favorite")
            // would have no class to return.
            if (!realmSchema.contains("Favorite")) {
                FavoriteRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mFavorite", RealmFieldType.OBJECT, realmSchema.get("Favorite")));
            realmObjectSchema.add(new Property("mAddedDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("mSubTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mDownloadUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mProgramLabel", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mCategoryLabel", RealmFieldType.STRING, false, false, false));
            // The same ordering rule applies to the list property and its RealmMediaChapter
            // target.
            if (!realmSchema.contains("RealmMediaChapter")) {
                RealmMediaChapterRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mMediaChapters", RealmFieldType.LIST, realmSchema.get("RealmMediaChapter")));
            realmObjectSchema.add(new Property("mGemiusStat", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mIsDownloadingDone", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("mLocalFileId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mDuration", RealmFieldType.DOUBLE, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("FavoriteMixtape");
    }

    /**
     * Creates class_FavoriteMixtape with twelve columns in the same order as FIELD_NAMES, creating
     * the linked tables first when they are missing. If the table already exists it is returned as
     * is, with no check of its columns; validateTable does that checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_FavoriteMixtape")) {
            Table table = sharedRealm.getTable("class_FavoriteMixtape");
            // The third argument is nullability: true for the key, the Date and every String
            // column, false for the three primitive columns.
            table.addColumn(RealmFieldType.STRING, "mFavoriteId", true);
            if (!sharedRealm.hasTable("class_Favorite")) {
                FavoriteRealmProxy.initTable(sharedRealm);
            }
            // addColumnLink needs the target table to exist, hence the hasTable/initTable step
            // just above.
            table.addColumnLink(RealmFieldType.OBJECT, "mFavorite", sharedRealm.getTable("class_Favorite"));
            table.addColumn(RealmFieldType.DATE, "mAddedDate", true);
            table.addColumn(RealmFieldType.STRING, "mSubTitle", true);
            table.addColumn(RealmFieldType.STRING, "mDownloadUrl", true);
            table.addColumn(RealmFieldType.STRING, "mProgramLabel", true);
            table.addColumn(RealmFieldType.STRING, "mCategoryLabel", true);
            if (!sharedRealm.hasTable("class_RealmMediaChapter")) {
                RealmMediaChapterRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mMediaChapters", sharedRealm.getTable("class_RealmMediaChapter"));
            table.addColumn(RealmFieldType.STRING, "mGemiusStat", true);
            table.addColumn(RealmFieldType.BOOLEAN, "mIsDownloadingDone", false);
            table.addColumn(RealmFieldType.INTEGER, "mLocalFileId", false);
            table.addColumn(RealmFieldType.DOUBLE, "mDuration", false);
            // The search index is added before setPrimaryKey, so the key column is indexed as soon
            // as it becomes the key; validateTable requires both.
            table.addSearchIndex(table.getColumnIndex("mFavoriteId"));
            table.setPrimaryKey("mFavoriteId");
            return table;
        }
        return sharedRealm.getTable("class_FavoriteMixtape");
    }

    /**
     * Checks an existing table against this model and returns the column indices the accessors
     * will use. It throws RealmMigrationNeededException on the first mismatch it finds: table
     * missing, too few columns, extra columns (unless allowed), primary key, or each field's
     * presence, type, nullability and link target.
     */
    public static FavoriteMixtapeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_FavoriteMixtape")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FavoriteMixtape' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FavoriteMixtape");
        final long columnCount = table.getColumnCount();
        // Example: 11 columns always throws; 13 columns logs at debug level and continues when
        // allowExtraColumns is true, and throws otherwise.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Types are collected by name, so the checks below do not depend on column positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the field checks because the primary key, nullability
        // and link-target checks below need its indices.
        final FavoriteMixtapeColumnInfo columnInfo = new FavoriteMixtapeColumnInfo(sharedRealm.getPath(), table);

        // The key must both exist and sit on the mFavoriteId column; the comparison is by column
        // index.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mFavoriteId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.mFavoriteIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field mFavoriteId");
            }
        }

        if (!columnTypes.containsKey("mFavoriteId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mFavoriteId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mFavoriteId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mFavoriteId' in existing Realm file.");
        }
        // The key column must allow null, matching initTable, which creates it as nullable.
        if (!table.isColumnNullable(columnInfo.mFavoriteIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'mFavoriteId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also have the search index that initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("mFavoriteId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mFavoriteId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("mFavorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mFavorite") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Favorite' for field 'mFavorite'");
        }
        // A link column is valid only if its target table exists and has the same schema as
        // class_Favorite.
        if (!sharedRealm.hasTable("class_Favorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Favorite' for field 'mFavorite'");
        }
        Table table_1 = sharedRealm.getTable("class_Favorite");
        if (!table.getLinkTarget(columnInfo.mFavoriteIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'mFavorite': '" + table.getLinkTarget(columnInfo.mFavoriteIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("mAddedDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mAddedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mAddedDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'mAddedDate' in existing Realm file.");
        }
        // Each String and Date column must be nullable; a non-nullable column in the file is
        // reported as a mismatch.
        if (!table.isColumnNullable(columnInfo.mAddedDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mAddedDate' is required. Either set @Required to field 'mAddedDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mSubTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mSubTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mSubTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mSubTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mSubTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mSubTitle' is required. Either set @Required to field 'mSubTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mDownloadUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mDownloadUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mDownloadUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mDownloadUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mDownloadUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mDownloadUrl' is required. Either set @Required to field 'mDownloadUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mProgramLabel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mProgramLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mProgramLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mProgramLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mProgramLabelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mProgramLabel' is required. Either set @Required to field 'mProgramLabel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mCategoryLabel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mCategoryLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mCategoryLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mCategoryLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mCategoryLabelIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mCategoryLabel' is required. Either set @Required to field 'mCategoryLabel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mMediaChapters")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mMediaChapters'");
        }
        if (columnTypes.get("mMediaChapters") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmMediaChapter' for field 'mMediaChapters'");
        }
        // The list column gets the same target-table and hasSameSchema check as the single link.
        if (!sharedRealm.hasTable("class_RealmMediaChapter")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmMediaChapter' for field 'mMediaChapters'");
        }
        Table table_2 = sharedRealm.getTable("class_RealmMediaChapter");
        if (!table.getLinkTarget(columnInfo.mMediaChaptersIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mMediaChapters': '" + table.getLinkTarget(columnInfo.mMediaChaptersIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("mGemiusStat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mGemiusStat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mGemiusStat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mGemiusStat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mGemiusStatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mGemiusStat' is required. Either set @Required to field 'mGemiusStat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mIsDownloadingDone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mIsDownloadingDone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mIsDownloadingDone") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'mIsDownloadingDone' in existing Realm file.");
        }
        // The rule is inverted for primitive columns: a nullable boolean, long or double column is
        // rejected.
        if (table.isColumnNullable(columnInfo.mIsDownloadingDoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mIsDownloadingDone' does support null values in the existing Realm file. Use corresponding boxed type for field 'mIsDownloadingDone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mLocalFileId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mLocalFileId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mLocalFileId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'mLocalFileId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mLocalFileIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mLocalFileId' does support null values in the existing Realm file. Use corresponding boxed type for field 'mLocalFileId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mDuration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mDuration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mDuration") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'mDuration' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mDurationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mDuration' does support null values in the existing Realm file. Use corresponding boxed type for field 'mDuration' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after every check has passed, so callers never receive indices for a
        // mismatched table.
        return columnInfo;
    }

    /**
     * The class_ prefix matches the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_FavoriteMixtape";
    }

    /**
     * Returns the shared unmodifiable list; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose key matches the JSON's mFavoriteId is wrapped and
     * modified. Otherwise a new row is created, and the key is then required in the JSON. Only
     * keys present in the JSON are written, so absent fields keep their current or default values.
     * Example: update true, an existing row "a", and JSON {"mFavoriteId":"a","mDuration":3.5}
     * change only mDuration.
     */
    @SuppressWarnings("cast")
    public static FavoriteMixtape createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 covers the two link fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        FavoriteMixtape obj = null;
        if (update) {
            Table table = realm.getTable(FavoriteMixtape.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is looked up with findFirstNull, because the key column is nullable.
            if (json.isNull("mFavoriteId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mFavoriteId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context, so it is set immediately
                // before new and cleared in finally, so a failed construction does not leave it
                // set for the next one.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(FavoriteMixtape.class), false, Collections.<String> emptyList());
                    obj = new FavoriteMixtapeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // Link fields present in the JSON are excluded, so model defaults are not copied in
            // during construction only to be overwritten below.
            if (json.has("mFavorite")) {
                excludeFields.add("mFavorite");
            }
            if (json.has("mMediaChapters")) {
                excludeFields.add("mMediaChapters");
            }
            // A row cannot be created without a key, so a missing mFavoriteId throws, while an
            // explicit JSON null creates a row with a null key.
            if (json.has("mFavoriteId")) {
                if (json.isNull("mFavoriteId")) {
                    obj = (FavoriteMixtapeRealmProxy) realm.createObjectInternal(FavoriteMixtape.class, null, true, excludeFields);
                } else {
                    obj = (FavoriteMixtapeRealmProxy) realm.createObjectInternal(FavoriteMixtape.class, json.getString("mFavoriteId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mFavoriteId'.");
            }
        }
        // The nested Favorite is created or updated recursively with the same update flag, then
        // linked.
        if (json.has("mFavorite")) {
            if (json.isNull("mFavorite")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mFavorite(null);
            } else {
                Favorite mFavoriteObj = FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mFavorite"), update);
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mFavorite(mFavoriteObj);
            }
        }
        if (json.has("mAddedDate")) {
            if (json.isNull("mAddedDate")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mAddedDate(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read as a
                // long and passed to new Date, which takes milliseconds since the epoch.
                Object timestamp = json.get("mAddedDate");
                if (timestamp instanceof String) {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mAddedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mAddedDate(new Date(json.getLong("mAddedDate")));
                }
            }
        }
        if (json.has("mSubTitle")) {
            if (json.isNull("mSubTitle")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mSubTitle(null);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mSubTitle((String) json.getString("mSubTitle"));
            }
        }
        if (json.has("mDownloadUrl")) {
            if (json.isNull("mDownloadUrl")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mDownloadUrl(null);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mDownloadUrl((String) json.getString("mDownloadUrl"));
            }
        }
        if (json.has("mProgramLabel")) {
            if (json.isNull("mProgramLabel")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mProgramLabel(null);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mProgramLabel((String) json.getString("mProgramLabel"));
            }
        }
        if (json.has("mCategoryLabel")) {
            if (json.isNull("mCategoryLabel")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mCategoryLabel(null);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mCategoryLabel((String) json.getString("mCategoryLabel"));
            }
        }
        // A present array replaces the list: the existing links are cleared, then each element is
        // created or updated recursively and appended in array order. A JSON null clears the list
        // through the setter.
        if (json.has("mMediaChapters")) {
            if (json.isNull("mMediaChapters")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mMediaChapters(null);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmGet$mMediaChapters().clear();
                JSONArray array = json.getJSONArray("mMediaChapters");
                for (int i = 0; i < array.length(); i++) {
                    RealmMediaChapter item = RealmMediaChapterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmGet$mMediaChapters().add(item);
                }
            }
        }
        if (json.has("mGemiusStat")) {
            if (json.isNull("mGemiusStat")) {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mGemiusStat(null);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mGemiusStat((String) json.getString("mGemiusStat"));
            }
        }
        // Primitive fields cannot hold null, so an explicit JSON null throws
        // IllegalArgumentException, while an absent key leaves the field unchanged.
        if (json.has("mIsDownloadingDone")) {
            if (json.isNull("mIsDownloadingDone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsDownloadingDone' to null.");
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mIsDownloadingDone((boolean) json.getBoolean("mIsDownloadingDone"));
            }
        }
        if (json.has("mLocalFileId")) {
            if (json.isNull("mLocalFileId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mLocalFileId' to null.");
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mLocalFileId((long) json.getLong("mLocalFileId"));
            }
        }
        if (json.has("mDuration")) {
            if (json.isNull("mDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDuration' to null.");
            } else {
                ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mDuration((double) json.getDouble("mDuration"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged FavoriteMixtape, then copies it into the Realm as a
     * whole with copyToRealm. Unknown keys are skipped. Unlike the JSONObject variant, this never
     * updates an existing row.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FavoriteMixtape createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FavoriteMixtape obj = new FavoriteMixtape();
        // Set only when an mFavoriteId key is seen, even with a null value; the check happens
        // after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mFavoriteId")) {
                // Each null is consumed with skipValue before the setter runs, so the reader stays
                // positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mFavoriteId(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mFavoriteId((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mFavorite(null);
                } else {
                    // The nested object is read recursively from the same reader, which leaves it
                    // positioned after that object.
                    Favorite mFavoriteObj = FavoriteRealmProxy.createUsingJsonStream(realm, reader);
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mFavorite(mFavoriteObj);
                }
            } else if (name.equals("mAddedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mAddedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only numbers greater than -1 are stored, so -1 or any other negative number
                    // leaves mAddedDate unset, while 0 gives the epoch instant.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mAddedDate(new Date(timestamp));
                    }
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mAddedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mSubTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mSubTitle(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mSubTitle((String) reader.nextString());
                }
            } else if (name.equals("mDownloadUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mDownloadUrl(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mDownloadUrl((String) reader.nextString());
                }
            } else if (name.equals("mProgramLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mProgramLabel(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mProgramLabel((String) reader.nextString());
                }
            } else if (name.equals("mCategoryLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mCategoryLabel(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mCategoryLabel((String) reader.nextString());
                }
            } else if (name.equals("mMediaChapters")) {
                // A non-null array first installs a fresh list, then appends each streamed element
                // to it in order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mMediaChapters(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mMediaChapters(new RealmList<RealmMediaChapter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmMediaChapter item = RealmMediaChapterRealmProxy.createUsingJsonStream(realm, reader);
                        ((FavoriteMixtapeRealmProxyInterface) obj).realmGet$mMediaChapters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mGemiusStat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mGemiusStat(null);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mGemiusStat((String) reader.nextString());
                }
            } else if (name.equals("mIsDownloadingDone")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, but the object itself is left
                    // unfinished on the reader.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsDownloadingDone' to null.");
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mIsDownloadingDone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mLocalFileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mLocalFileId' to null.");
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mLocalFileId((long) reader.nextLong());
                }
            } else if (name.equals("mDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDuration' to null.");
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) obj).realmSet$mDuration((double) reader.nextDouble());
                }
            } else {
                // Skipping unknown values keeps the reader in step with the object's names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check only happens after endObject, so the whole object has been
        // consumed before this exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mFavoriteId'.");
        }
        // The managed copy is returned; obj itself stays unmanaged.
        FavoriteMixtape realmObj = realm.copyToRealm(obj);
        return realmObj;
    }

    /**
     * Resolves an object to a managed FavoriteMixtape in this Realm. In order: reject an object
     * from another thread's Realm; return an object already managed in the same file; return a
     * cache hit. Otherwise, with update true and a matching key, wrap and overwrite the existing
     * row; in every other case create a new row with copy. Example: update true and key "x" absent
     * sets canUpdate false and calls copy, which still passes update true to linked objects.
     */
    public static FavoriteMixtape copyOrUpdate(Realm realm, FavoriteMixtape object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs before the same-path check, so an object from this file but
        // another thread is rejected rather than returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file is decided by path equality, not by Realm instance.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FavoriteMixtape) cachedRealmObject;
        } else {
            FavoriteMixtape realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(FavoriteMixtape.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                String value = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavoriteId();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Constructing the proxy needs the object context, which is set and then
                        // cleared in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(FavoriteMixtape.class), false, Collections.<String> emptyList());
                        realmObject = new FavoriteMixtapeRealmProxy();
                        // Caching before update runs lets a reference cycle back to this object
                        // resolve to this proxy instead of recursing.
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
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the object's mFavoriteId, then copies every other field. Links go
     * through the cache or a recursive copyOrUpdate with the same update flag.
     */
    public static FavoriteMixtape copy(Realm realm, FavoriteMixtape newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FavoriteMixtape) cachedRealmObject;
        } else {
            // The false argument means the context does not accept default values, so the model's
            // construction-time setters are dropped, and the values set below are the only ones
            // written.
            FavoriteMixtape realmObject = realm.createObjectInternal(FavoriteMixtape.class, ((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mFavoriteId(), false, Collections.<String>emptyList());
            // Cached before the links are copied, so a linked object that points back here reuses
            // this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            Favorite mFavoriteObj = ((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mFavorite();
            if (mFavoriteObj != null) {
                Favorite cachemFavorite = (Favorite) cache.get(mFavoriteObj);
                if (cachemFavorite != null) {
                    ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mFavorite(cachemFavorite);
                } else {
                    ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mFavorite(FavoriteRealmProxy.copyOrUpdate(realm, mFavoriteObj, update, cache));
                }
            } else {
                ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mFavorite(null);
            }
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mAddedDate(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mAddedDate());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mSubTitle(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mSubTitle());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mDownloadUrl(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mDownloadUrl());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mProgramLabel(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mProgramLabel());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mCategoryLabel(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mCategoryLabel());
            // The new row's list starts empty, so items are appended in source order; a null
            // source list leaves it empty.
            RealmList<RealmMediaChapter> mMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mMediaChapters();
            if (mMediaChaptersList != null) {
                RealmList<RealmMediaChapter> mMediaChaptersRealmList = ((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mMediaChapters();
                for (int i = 0; i < mMediaChaptersList.size(); i++) {
                    RealmMediaChapter mMediaChaptersItem = mMediaChaptersList.get(i);
                    RealmMediaChapter cachemMediaChapters = (RealmMediaChapter) cache.get(mMediaChaptersItem);
                    if (cachemMediaChapters != null) {
                        mMediaChaptersRealmList.add(cachemMediaChapters);
                    } else {
                        mMediaChaptersRealmList.add(RealmMediaChapterRealmProxy.copyOrUpdate(realm, mMediaChaptersList.get(i), update, cache));
                    }
                }
            }
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mGemiusStat(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mGemiusStat());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mIsDownloadingDone(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mIsDownloadingDone());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mLocalFileId(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mLocalFileId());
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mDuration(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mDuration());
            return realmObject;
        }
    }

    /**
     * Writes one unmanaged object as a new row through native table pointers and returns its row
     * index. An object already managed in the same file just returns its row index. A key that
     * already exists throws through throwDuplicatePrimaryKeyException. Null Date and String fields
     * are skipped, so the new row keeps its defaults for them.
     */
    public static long insert(Realm realm, FavoriteMixtape object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FavoriteMixtape.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavoriteMixtapeColumnInfo columnInfo = (FavoriteMixtapeColumnInfo) realm.schema.getColumnInfo(FavoriteMixtape.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavoriteId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is looked up with nativeFindFirstNull, since the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // insert never overwrites an existing row; insertOrUpdate is the variant that does.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before linked objects are inserted, so a link back to this object
        // finds the row instead of inserting it again.
        cache.put(object, rowIndex);
        Favorite mFavoriteObj = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavorite();
        if (mFavoriteObj != null) {
            // A Favorite already written in this batch reuses its row index; otherwise it is
            // inserted recursively and that call returns the index.
            Long cachemFavorite = cache.get(mFavoriteObj);
            if (cachemFavorite == null) {
                cachemFavorite = FavoriteRealmProxy.insert(realm, mFavoriteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mFavoriteIndex, rowIndex, cachemFavorite, false);
        }
        java.util.Date realmGet$mAddedDate = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mAddedDate();
        if (realmGet$mAddedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mAddedDateIndex, rowIndex, realmGet$mAddedDate.getTime(), false);
        }
        String realmGet$mSubTitle = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mSubTitle();
        if (realmGet$mSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSubTitleIndex, rowIndex, realmGet$mSubTitle, false);
        }
        String realmGet$mDownloadUrl = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDownloadUrl();
        if (realmGet$mDownloadUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDownloadUrlIndex, rowIndex, realmGet$mDownloadUrl, false);
        }
        String realmGet$mProgramLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mProgramLabel();
        if (realmGet$mProgramLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProgramLabelIndex, rowIndex, realmGet$mProgramLabel, false);
        }
        String realmGet$mCategoryLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mCategoryLabel();
        if (realmGet$mCategoryLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCategoryLabelIndex, rowIndex, realmGet$mCategoryLabel, false);
        }
        RealmList<RealmMediaChapter> mMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mMediaChapters();
        if (mMediaChaptersList != null) {
            // The native link view is fetched once and each item's row index is appended in list
            // order.
            long mMediaChaptersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mMediaChaptersIndex, rowIndex);
            for (RealmMediaChapter mMediaChaptersItem : mMediaChaptersList) {
                Long cacheItemIndexmMediaChapters = cache.get(mMediaChaptersItem);
                if (cacheItemIndexmMediaChapters == null) {
                    cacheItemIndexmMediaChapters = RealmMediaChapterRealmProxy.insert(realm, mMediaChaptersItem, cache);
                }
                LinkView.nativeAdd(mMediaChaptersNativeLinkViewPtr, cacheItemIndexmMediaChapters);
            }
        }
        String realmGet$mGemiusStat = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mGemiusStat();
        if (realmGet$mGemiusStat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGemiusStatIndex, rowIndex, realmGet$mGemiusStat, false);
        }
        // Primitive fields are always written, since they have no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDownloadingDoneIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mIsDownloadingDone(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mLocalFileIdIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mLocalFileId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDurationIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDuration(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert, with the table, pointer, column info and key index looked up once
     * outside the loop. Objects already in the cache are skipped, so an object met twice, or
     * already written through a link, becomes one row. Objects managed in the same file are only
     * recorded with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FavoriteMixtape.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavoriteMixtapeColumnInfo columnInfo = (FavoriteMixtapeColumnInfo) realm.schema.getColumnInfo(FavoriteMixtape.class);
        long pkColumnIndex = table.getPrimaryKey();
        FavoriteMixtape object = null;
        while (objects.hasNext()) {
            object = (FavoriteMixtape) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavoriteId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // As in the single form, a key that already exists throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Favorite mFavoriteObj = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavorite();
                if (mFavoriteObj != null) {
                    Long cachemFavorite = cache.get(mFavoriteObj);
                    if (cachemFavorite == null) {
                        cachemFavorite = FavoriteRealmProxy.insert(realm, mFavoriteObj, cache);
                    }
                    // This path sets the link through table.setLink, while the single-object form
                    // uses Table.nativeSetLink.
                    table.setLink(columnInfo.mFavoriteIndex, rowIndex, cachemFavorite, false);
                }
                java.util.Date realmGet$mAddedDate = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mAddedDate();
                if (realmGet$mAddedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mAddedDateIndex, rowIndex, realmGet$mAddedDate.getTime(), false);
                }
                String realmGet$mSubTitle = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mSubTitle();
                if (realmGet$mSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSubTitleIndex, rowIndex, realmGet$mSubTitle, false);
                }
                String realmGet$mDownloadUrl = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDownloadUrl();
                if (realmGet$mDownloadUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDownloadUrlIndex, rowIndex, realmGet$mDownloadUrl, false);
                }
                String realmGet$mProgramLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mProgramLabel();
                if (realmGet$mProgramLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mProgramLabelIndex, rowIndex, realmGet$mProgramLabel, false);
                }
                String realmGet$mCategoryLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mCategoryLabel();
                if (realmGet$mCategoryLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCategoryLabelIndex, rowIndex, realmGet$mCategoryLabel, false);
                }
                RealmList<RealmMediaChapter> mMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mMediaChapters();
                if (mMediaChaptersList != null) {
                    long mMediaChaptersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mMediaChaptersIndex, rowIndex);
                    for (RealmMediaChapter mMediaChaptersItem : mMediaChaptersList) {
                        Long cacheItemIndexmMediaChapters = cache.get(mMediaChaptersItem);
                        if (cacheItemIndexmMediaChapters == null) {
                            cacheItemIndexmMediaChapters = RealmMediaChapterRealmProxy.insert(realm, mMediaChaptersItem, cache);
                        }
                        LinkView.nativeAdd(mMediaChaptersNativeLinkViewPtr, cacheItemIndexmMediaChapters);
                    }
                }
                String realmGet$mGemiusStat = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mGemiusStat();
                if (realmGet$mGemiusStat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mGemiusStatIndex, rowIndex, realmGet$mGemiusStat, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDownloadingDoneIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mIsDownloadingDone(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mLocalFileIdIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mLocalFileId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mDurationIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDuration(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * causing an error. Every field is written: null values become null cells or a cleared link,
     * and the list is rebuilt. Example: an existing row with mSubTitle "a" and an object whose
     * mSubTitle is null end with mSubTitle null.
     */
    public static long insertOrUpdate(Realm realm, FavoriteMixtape object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FavoriteMixtape.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavoriteMixtapeColumnInfo columnInfo = (FavoriteMixtapeColumnInfo) realm.schema.getColumnInfo(FavoriteMixtape.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavoriteId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when the key is missing; otherwise rowIndex already points
            // at the row to overwrite.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Favorite mFavoriteObj = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavorite();
        if (mFavoriteObj != null) {
            Long cachemFavorite = cache.get(mFavoriteObj);
            if (cachemFavorite == null) {
                cachemFavorite = FavoriteRealmProxy.insertOrUpdate(realm, mFavoriteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mFavoriteIndex, rowIndex, cachemFavorite, false);
        } else {
            // A null Favorite clears any link left from the row's earlier contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mFavoriteIndex, rowIndex);
        }
        java.util.Date realmGet$mAddedDate = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mAddedDate();
        if (realmGet$mAddedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mAddedDateIndex, rowIndex, realmGet$mAddedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAddedDateIndex, rowIndex, false);
        }
        String realmGet$mSubTitle = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mSubTitle();
        if (realmGet$mSubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSubTitleIndex, rowIndex, realmGet$mSubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSubTitleIndex, rowIndex, false);
        }
        String realmGet$mDownloadUrl = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDownloadUrl();
        if (realmGet$mDownloadUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDownloadUrlIndex, rowIndex, realmGet$mDownloadUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDownloadUrlIndex, rowIndex, false);
        }
        String realmGet$mProgramLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mProgramLabel();
        if (realmGet$mProgramLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProgramLabelIndex, rowIndex, realmGet$mProgramLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mProgramLabelIndex, rowIndex, false);
        }
        String realmGet$mCategoryLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mCategoryLabel();
        if (realmGet$mCategoryLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCategoryLabelIndex, rowIndex, realmGet$mCategoryLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCategoryLabelIndex, rowIndex, false);
        }
        // The link list is cleared whether or not the object's list is null, so a null list leaves
        // the row with no chapters.
        long mMediaChaptersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mMediaChaptersIndex, rowIndex);
        LinkView.nativeClear(mMediaChaptersNativeLinkViewPtr);
        RealmList<RealmMediaChapter> mMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mMediaChapters();
        if (mMediaChaptersList != null) {
            for (RealmMediaChapter mMediaChaptersItem : mMediaChaptersList) {
                Long cacheItemIndexmMediaChapters = cache.get(mMediaChaptersItem);
                if (cacheItemIndexmMediaChapters == null) {
                    // Linked chapters use insertOrUpdate too, so existing chapter rows with
                    // matching keys are overwritten rather than rejected.
                    cacheItemIndexmMediaChapters = RealmMediaChapterRealmProxy.insertOrUpdate(realm, mMediaChaptersItem, cache);
                }
                LinkView.nativeAdd(mMediaChaptersNativeLinkViewPtr, cacheItemIndexmMediaChapters);
            }
        }
        String realmGet$mGemiusStat = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mGemiusStat();
        if (realmGet$mGemiusStat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGemiusStatIndex, rowIndex, realmGet$mGemiusStat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGemiusStatIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDownloadingDoneIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mIsDownloadingDone(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mLocalFileIdIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mLocalFileId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDurationIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDuration(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the cache and same-file checks of the batch insert and
     * the per-field overwrite rules of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FavoriteMixtape.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavoriteMixtapeColumnInfo columnInfo = (FavoriteMixtapeColumnInfo) realm.schema.getColumnInfo(FavoriteMixtape.class);
        long pkColumnIndex = table.getPrimaryKey();
        FavoriteMixtape object = null;
        while (objects.hasNext()) {
            object = (FavoriteMixtape) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavoriteId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Favorite mFavoriteObj = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mFavorite();
                if (mFavoriteObj != null) {
                    Long cachemFavorite = cache.get(mFavoriteObj);
                    if (cachemFavorite == null) {
                        cachemFavorite = FavoriteRealmProxy.insertOrUpdate(realm, mFavoriteObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mFavoriteIndex, rowIndex, cachemFavorite, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mFavoriteIndex, rowIndex);
                }
                java.util.Date realmGet$mAddedDate = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mAddedDate();
                if (realmGet$mAddedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mAddedDateIndex, rowIndex, realmGet$mAddedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mAddedDateIndex, rowIndex, false);
                }
                String realmGet$mSubTitle = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mSubTitle();
                if (realmGet$mSubTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSubTitleIndex, rowIndex, realmGet$mSubTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mSubTitleIndex, rowIndex, false);
                }
                String realmGet$mDownloadUrl = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDownloadUrl();
                if (realmGet$mDownloadUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDownloadUrlIndex, rowIndex, realmGet$mDownloadUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDownloadUrlIndex, rowIndex, false);
                }
                String realmGet$mProgramLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mProgramLabel();
                if (realmGet$mProgramLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mProgramLabelIndex, rowIndex, realmGet$mProgramLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mProgramLabelIndex, rowIndex, false);
                }
                String realmGet$mCategoryLabel = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mCategoryLabel();
                if (realmGet$mCategoryLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCategoryLabelIndex, rowIndex, realmGet$mCategoryLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mCategoryLabelIndex, rowIndex, false);
                }
                long mMediaChaptersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mMediaChaptersIndex, rowIndex);
                // Cleared before refilling, as in the single form, so repeated runs do not append
                // duplicate chapters.
                LinkView.nativeClear(mMediaChaptersNativeLinkViewPtr);
                RealmList<RealmMediaChapter> mMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mMediaChapters();
                if (mMediaChaptersList != null) {
                    for (RealmMediaChapter mMediaChaptersItem : mMediaChaptersList) {
                        Long cacheItemIndexmMediaChapters = cache.get(mMediaChaptersItem);
                        if (cacheItemIndexmMediaChapters == null) {
                            cacheItemIndexmMediaChapters = RealmMediaChapterRealmProxy.insertOrUpdate(realm, mMediaChaptersItem, cache);
                        }
                        LinkView.nativeAdd(mMediaChaptersNativeLinkViewPtr, cacheItemIndexmMediaChapters);
                    }
                }
                String realmGet$mGemiusStat = ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mGemiusStat();
                if (realmGet$mGemiusStat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mGemiusStatIndex, rowIndex, realmGet$mGemiusStat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mGemiusStatIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDownloadingDoneIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mIsDownloadingDone(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mLocalFileIdIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mLocalFileId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mDurationIndex, rowIndex, ((FavoriteMixtapeRealmProxyInterface) object).realmGet$mDuration(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain FavoriteMixtape, following links at most maxDepth
     * levels from the start; deeper links become null. The cache records the shallowest depth at
     * which each source was copied. A source met again at the same or a greater depth reuses the
     * copy; met at a smaller depth, its copy is refilled with more depth available. Example:
     * maxDepth 1, an object first copied at depth 1 (links null), met again at depth 0, is
     * refilled so its mFavorite is copied at depth 1.
     */
    public static FavoriteMixtape createDetachedCopy(FavoriteMixtape realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source returns null, so a null mFavorite link detaches as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FavoriteMixtape unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FavoriteMixtape) cachedObject.object;
            }
            unmanagedObject = (FavoriteMixtape) cachedObject.object;
            // The shallower depth is recorded before refilling, so later visits at this depth
            // reuse the result.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FavoriteMixtape();
            // Cached before any fields are copied, so a cycle back to this object returns this
            // copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mFavoriteId(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mFavoriteId());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mFavorite(FavoriteRealmProxy.createDetachedCopy(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mFavorite(), currentDepth + 1, maxDepth, cache));
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mAddedDate(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mAddedDate());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mSubTitle(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mSubTitle());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mDownloadUrl(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mDownloadUrl());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mProgramLabel(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mProgramLabel());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mCategoryLabel(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mCategoryLabel());
        // At the depth limit the list becomes null rather than empty; below it, each chapter is
        // detached at the next depth.
        if (currentDepth == maxDepth) {
            ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mMediaChapters(null);
        } else {
            RealmList<RealmMediaChapter> managedmMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mMediaChapters();
            RealmList<RealmMediaChapter> unmanagedmMediaChaptersList = new RealmList<RealmMediaChapter>();
            ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mMediaChapters(unmanagedmMediaChaptersList);
            int nextDepth = currentDepth + 1;
            int size = managedmMediaChaptersList.size();
            for (int i = 0; i < size; i++) {
                RealmMediaChapter item = RealmMediaChapterRealmProxy.createDetachedCopy(managedmMediaChaptersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmMediaChaptersList.add(item);
            }
        }
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mGemiusStat(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mGemiusStat());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mIsDownloadingDone(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mIsDownloadingDone());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mLocalFileId(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mLocalFileId());
        ((FavoriteMixtapeRealmProxyInterface) unmanagedObject).realmSet$mDuration(((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mDuration());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of a managed row with newObject's values. Linked objects are
     * resolved through the cache or copyOrUpdate with update true. The list is cleared and
     * refilled, so the row ends up matching newObject field by field.
     */
    static FavoriteMixtape update(Realm realm, FavoriteMixtape realmObject, FavoriteMixtape newObject, Map<RealmModel, RealmObjectProxy> cache) {
        Favorite mFavoriteObj = ((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mFavorite();
        if (mFavoriteObj != null) {
            Favorite cachemFavorite = (Favorite) cache.get(mFavoriteObj);
            if (cachemFavorite != null) {
                ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mFavorite(cachemFavorite);
            } else {
                ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mFavorite(FavoriteRealmProxy.copyOrUpdate(realm, mFavoriteObj, true, cache));
            }
        } else {
            ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mFavorite(null);
        }
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mAddedDate(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mAddedDate());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mSubTitle(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mSubTitle());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mDownloadUrl(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mDownloadUrl());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mProgramLabel(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mProgramLabel());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mCategoryLabel(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mCategoryLabel());
        RealmList<RealmMediaChapter> mMediaChaptersList = ((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mMediaChapters();
        RealmList<RealmMediaChapter> mMediaChaptersRealmList = ((FavoriteMixtapeRealmProxyInterface) realmObject).realmGet$mMediaChapters();
        // Cleared before refilling, so a null source list leaves the row with an empty list.
        mMediaChaptersRealmList.clear();
        if (mMediaChaptersList != null) {
            for (int i = 0; i < mMediaChaptersList.size(); i++) {
                RealmMediaChapter mMediaChaptersItem = mMediaChaptersList.get(i);
                RealmMediaChapter cachemMediaChapters = (RealmMediaChapter) cache.get(mMediaChaptersItem);
                if (cachemMediaChapters != null) {
                    mMediaChaptersRealmList.add(cachemMediaChapters);
                } else {
                    mMediaChaptersRealmList.add(RealmMediaChapterRealmProxy.copyOrUpdate(realm, mMediaChaptersList.get(i), true, cache));
                }
            }
        }
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mGemiusStat(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mGemiusStat());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mIsDownloadingDone(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mIsDownloadingDone());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mLocalFileId(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mLocalFileId());
        ((FavoriteMixtapeRealmProxyInterface) realmObject).realmSet$mDuration(((FavoriteMixtapeRealmProxyInterface) newObject).realmGet$mDuration());
        return realmObject;
    }

    /**
     * Gives a bracketed field dump, or "Invalid object" when the row is no longer valid. The
     * mFavorite link is shown only as the word Favorite or null, and the list only by its size,
     * e.g. RealmList<RealmMediaChapter>[3].
     */
    @Override
    public String toString() {
        // Validity is checked first because every getter below runs checkIfValid and would
        // otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FavoriteMixtape = [");
        stringBuilder.append("{mFavoriteId:");
        stringBuilder.append(realmGet$mFavoriteId() != null ? realmGet$mFavoriteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFavorite:");
        stringBuilder.append(realmGet$mFavorite() != null ? "Favorite" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAddedDate:");
        stringBuilder.append(realmGet$mAddedDate() != null ? realmGet$mAddedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSubTitle:");
        stringBuilder.append(realmGet$mSubTitle() != null ? realmGet$mSubTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDownloadUrl:");
        stringBuilder.append(realmGet$mDownloadUrl() != null ? realmGet$mDownloadUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProgramLabel:");
        stringBuilder.append(realmGet$mProgramLabel() != null ? realmGet$mProgramLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCategoryLabel:");
        stringBuilder.append(realmGet$mCategoryLabel() != null ? realmGet$mCategoryLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mMediaChapters:");
        stringBuilder.append("RealmList<RealmMediaChapter>[").append(realmGet$mMediaChapters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGemiusStat:");
        stringBuilder.append(realmGet$mGemiusStat() != null ? realmGet$mGemiusStat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsDownloadingDone:");
        stringBuilder.append(realmGet$mIsDownloadingDone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLocalFileId:");
        stringBuilder.append(realmGet$mLocalFileId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDuration:");
        stringBuilder.append(realmGet$mDuration());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state without injecting it; the constructor injects whenever the field is still
     * null, so for a constructed proxy this is not null.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (Realm path, table name, row index), not the field
     * values, matching equals. Starts at 17 and multiplies by 31 at each step. The long row index
     * is folded to an int by XOR-ing its high and low halves; for row 5 that gives 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row: equal Realm
     * paths, equal table names and equal row indices. Field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FavoriteMixtapeRealmProxy aFavoriteMixtape = (FavoriteMixtapeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFavoriteMixtape.proxyState.getRealm$realm().getPath();
        // The path comparison also treats two null paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavoriteMixtape.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Row indices are compared last, after the cheaper reference and class checks and the name
        // comparisons.
        if (proxyState.getRow$realm().getIndex() != aFavoriteMixtape.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
