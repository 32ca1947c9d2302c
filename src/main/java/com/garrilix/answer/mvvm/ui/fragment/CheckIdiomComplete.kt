/*
 * Scans the current square's idiom entries and adds one to idiomProgress for each entry found
 * complete, including entries already marked complete by an earlier call. An entry that has just
 * become complete marks its grid cells complete and queues their ids in animPositions. The
 * selection then moves to the first empty space cell, and idiomInput takes that cell's rightKey.
 * The fill and error checks run on Dispatchers.Default, and the adapter refreshes run on Main.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Walks the idioms of the current square, counts the completed ones and moves the selection
 * to the next empty space cell, refreshing the grid on the main thread.
 */
internal suspend fun AnswerIdiomThousandFragment.checkIdiomComplete() {
    // A null or empty list returns before the final refresh, so the grid is not redrawn.
    val chars = idiomChars ?: return
    if (chars.isEmpty()) return

    for (c in chars) {
        if (c.isComplete) {
            idiomProgress++
            continue
        }
        val l = c.grids
        // The result is stored in c.isComplete, so later calls skip this check and only count the
        // entry.
        val completed = withContext(Dispatchers.Default) { isEndFilled(l) }
        c.isComplete = completed
        if (completed) {
            idiomProgress++
            val gb = gridBeans
            if (gb.isNotEmpty()) {
                for (a in gb) {
                    for (g in l) {
                        if (g.id == a.id) {
                            a.isComplete = true
                            a.showAnim = false
                            animPositions.add(a.id)
                        }
                    }
                }
                // Selection is cleared on every cell, then moved to the first empty space cell.
                for (a in gb) a.select = false
                for (a in gb) {
                    if (a.isComplete) a.select = false
                    if (a.isSpace && TextUtils.isEmpty(a.idiom)) {
                        a.select = true
                        // updateAutoClickStates compares this value against each key's answer_str
                        // to pick the key to auto-click.
                        idiomInput = a.rightKey
                        break
                    }
                }
                withContext(Dispatchers.Main) {
                    gridAdapter.notifyDataSetChanged()
                    updateAutoClickStates()
                    updateAutoClickStates()
                }
            }
        } else {
            val gbAll = gridBeans
            if (gbAll.isNotEmpty()) {
                // When hasErrorInGrids reports an error, the current selection is left as it is.
                val severe = withContext(Dispatchers.Default) { hasErrorInGrids(this@checkIdiomComplete) }
                if (!severe) {
                    for (a in gbAll) a.select = false
                    for (a in gbAll) {
                        if (a.isSpace && TextUtils.isEmpty(a.idiom)) {
                            a.select = true
                            idiomInput = a.rightKey
                            break
                        }
                    }
                    withContext(Dispatchers.Main) {
                        gridAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    // This refresh runs on every pass that gets past the early returns, even when no cell changed.
    withContext(Dispatchers.Main) {
        gridAdapter.notifyDataSetChanged()
    }
}
