package com.garrilix.common.bean.qcjb

/**
 * Task/taskList, the quiz's task list; the body is read as Result, which the client also builds
 * from a cached list.
 */
class GameTaskBean {
    /**
     * The cache and the body both build this shape, so a change here must suit both. taskList may
     * be null.
     */
    data class Result(
        var taskList: List<TaskItemBean>? = emptyList()
    ) {
        /**
         * status: 0 to do, 1 claimable, 2 claimed (set on the client after claiming). type routes
         * the to-do button: 1 sign-in, 2/4/7 answer, 8 withdraw. gold is yuan as text.
         */
        data class TaskItemBean(
            var id: Int? = 0,
            var type: Int? = 0,
            var gold: String? = "",
            var status: Int? = 0,
            var status_name: String? = ""
        )
    }
}
