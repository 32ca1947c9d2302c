/*
 * Keeps the home screen's item feed in a single-row Room cache and turns its JSON into typed list
 * items. saveHomeData writes the raw JSON into the first cache row in a background coroutine and
 * then parses it. loadCachedHomeData reads that row back and parses it on the calling thread.
 * parseHomeData is the shared step: it rebuilds homeItems, refreshes userInfo and residueTime from
 * the type 1 entry, and stores user values in SpUtils, so the public fields hold whatever the
 * latest parse produced from either path.
 */
package com.garrilix.common.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWifi
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.utils.ClickDateUtils
import com.garrilix.common.utils.PackageUtils
import com.garrilix.mvvm.room.entity.HomeCache
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.DebugLog
import unnamed.SpUtils

object CacheHomeDataUtil {
    /**
     * Copied from the residuetime of the last type 1 entry with non-null data; it keeps its
     * previous value when a parse has no such entry.
     */
    var residueTime: Int = 0
        private set
    /**
     * Replaced with a new empty list at the start of every parse that gets past the empty-input
     * check, then filled in JSON order.
     */
    var homeItems: MutableList<Any>? = null
        private set
    /**
     * Unlike homeItems, this is not cleared at the start of a parse, so it keeps an older user
     * entry when a newer payload lacks type 1.
     */
    var userInfo: NewHomeMainUserInfo? = null
        private set
    /**
     * The database is queried synchronously, so this blocks the calling thread. It returns null
     * when the table is empty, when the row parses to null, or when any exception is thrown.
     */
    fun loadCachedHomeData(): List<Any>? {
        try {
            val caches = DatabaseManager.database().homeCacheDao().all
            if (caches != null && caches.isNotEmpty()) {
                // Only the first row is read; saveHomeData keeps the data in that same first row.
                val cache = caches[0]
                val data = if (null == cache) null else cache.data
                return parseHomeData(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Null or empty JSON is ignored entirely, so an existing cache is never cleared through this
     * method.
     */
    fun saveHomeData(jsonData: String?) {
        if (null != jsonData && jsonData.isNotEmpty()) {
            // The database write and the parse run in a GlobalScope coroutine, so the shared
            // fields change after this method has already returned.
            GlobalScope.launch {
                try {
                    val caches = DatabaseManager.database().homeCacheDao().all
                    // The first save inserts a row; later saves overwrite the first row, so the
                    // table is meant to hold one entry.
                    if (caches == null || caches.isEmpty()) {

                        DatabaseManager.database().homeCacheDao().insert(HomeCache(jsonData))

                    } else {

                        val cache = caches[0]
                        // A null first row is handled by updating with a freshly built HomeCache
                        // instead of editing an existing entity.
                        if (null == cache) {

                            DatabaseManager.database().homeCacheDao().update(HomeCache(jsonData))

                        } else {

                            cache.data = jsonData
                            DatabaseManager.database().homeCacheDao().update(cache)
                        }
                    }

                    // The result is discarded; the call is made for its side effects on homeItems,
                    // userInfo, residueTime and SpUtils.
                    parseHomeData(jsonData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * If an exception occurs part-way, the return after the catch still yields the items parsed so
     * far. For example, if the third element is not a JSON object, the result holds the first two
     * items.
     */
    fun parseHomeData(s: String?): List<Any>? {
        if (TextUtils.isEmpty(s)) return null
        try {
            // The list is reset before the "list" check, so input without a list returns null but
            // leaves homeItems empty instead of stale.
            homeItems = ArrayList<Any>()

            val jsonObject = JSONObject(s)
            // optString also returns the JSON text when "list" is an array, which JsonParser then
            // re-parses; a non-array value makes asJsonArray throw, and the catch handles it.
            val list = jsonObject.optString("list", "")
            if (TextUtils.isEmpty(list)) return null

            val gson = Gson()
            val arrayList = JsonParser().parse(list).asJsonArray

            for (i in 0 until arrayList.size()) {
                val jObj: JsonObject = arrayList[i].getAsJsonObject()
                // Elements without a "type" key are skipped, and unmatched type values fall
                // through the when below without adding anything.
                if (null == jObj || jObj.isJsonNull || null == jObj.get("type")) continue
                val type = jObj.get("type").asInt
                DebugLog.error("HomeNetSpeedModel", "type = $type")
                when (type) {
                    1 -> {
                        val item = gson.fromJson<NewHomeMainUserInfo>(jObj, NewHomeMainUserInfo::class.java)
                        val datas = item.data
                        // A type 1 entry with null data is dropped entirely: it is not added to
                        // the list and causes no SpUtils writes.
                        if (null != datas) {
                            homeItems?.add(item)
                            residueTime = datas.residuetime

                            val isOldUser = datas.isOldUser
                            SpUtils.putBoolean("KEY_IS_OLD_USER", isOldUser)
                            DebugLog.error("HomeNetSpeedModel", "AdCodeUtils isOldUser = $isOldUser")

                            SpUtils.putString("KEY_USER_GOLD", "" + datas.gold)
                            val nickName = datas.nickname
                            SpUtils.putString("myname", nickName)

                            // The stored step sum goes back to the default unless ClickDateUtils
                            // reports key 36 as clicked today; it is then read back, so either the
                            // kept or the reset value reaches the item.
                            if(!ClickDateUtils.isClickedToday(36)) {
                                SpUtils.putInt("KEY_XXL_STEP", AppConstants.XXL_STEP_DEFAULT)
                            }
                            val stepSum = SpUtils.getInt("KEY_XXL_STEP", AppConstants.XXL_STEP_DEFAULT)
                            val todayString =  ClickDateUtils.getToday()
                            SpUtils.putString("KEY_XXL_STEP_DATE", todayString)
                            item.setStepSum(stepSum)

                            userInfo = item
                        }
                    }
                    17 -> {
                        val item = gson.fromJson<ATMTaskInfo>(jObj, ATMTaskInfo::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    15 -> {
                        val item = gson.fromJson<VideoTaskInfo>(jObj, VideoTaskInfo::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    21 -> {
                        val item = gson.fromJson<NewHomeSingleTask>(jObj, NewHomeSingleTask::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    22 -> {
                        val item = gson.fromJson<NewHomeDoubleTask>(jObj, NewHomeDoubleTask::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    // Several type values can share one bean class; both values in each shared
                    // group are parsed the same way.
                    3, 23 -> {
                        val item = gson.fromJson<HomeImageTask>(jObj, HomeImageTask::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    19 -> {
                        val item = gson.fromJson<HomeToolImageTask>(jObj, HomeToolImageTask::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    9, 16 -> {
                        val item = gson.fromJson<HomeLotteryTask>(jObj, HomeLotteryTask::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    8 -> {
                        val item = gson.fromJson<HomeTaskCategoryTitle>(jObj, HomeTaskCategoryTitle::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    6 -> {
                        val item = gson.fromJson<HomeMeDivider>(jObj, HomeMeDivider::class.java)
                        if (null != item) homeItems?.add(item)
                    }
                    4 -> {
                        val datas = gson.fromJson<HomeTask>(jObj, HomeTask::class.java)
                        // Empty or missing lists drop the whole type 4 entry. Otherwise, the last
                        // entry gets setHideDivider(false) before the positions are assigned.
                        if (datas != null && null != datas.getData() && !datas.getData().getList().isEmpty()) {
                            val index = datas.getData().getList().size - 1
                            val item = datas.getData().getList().get(index) as HomeTask.DataBean.ListBean?
                            item?.setHideDivider(false);

                            if (datas != null && datas.getData() != null && datas.getData().getList() != null) {
                                for (j in 0 until datas.getData().getList().size) {
                                    val bean = datas.getData().getList().get(j) as HomeTask.DataBean.ListBean?
                                    if (bean != null) {
                                        val apkPackagename = bean.getApkPackagename()
                                        // Position flags are set only on beans whose package is
                                        // empty or not installed. For example, with three beans
                                        // where bean 0 is installed, bean 1 gets index 1 with
                                        // first false, bean 2 gets last true, and no bean is
                                        // marked first.
                                        if (TextUtils.isEmpty(apkPackagename) || !PackageUtils.isInstalled(AppConstants.appContext, apkPackagename)) {
                                            bean.setIndex(j)
                                            bean.setFirst(j == 0)
                                            bean.setLast(j == datas.getData().getList().size - 1)
                                        }
                                    }
                                }
                                // The whole HomeTask is added, installed entries included; only
                                // their flags were left unset.
                                homeItems?.add(datas)
                            }
                        }
                    }
                    // HomeWifi is built without reading the JSON object, so any fields in that
                    // entry are ignored.
                    12 -> {
                        val item = HomeWifi()
                        homeItems?.add(item)
                    }
                }
            }

        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        // The shared list itself is returned, so callers see later changes if another parse
        // replaces its contents.
        return homeItems
    }
}
