/*
 * Runs shopping cart requests one at a time on a worker thread. Each public action becomes a Task:
 * it is sent to the worker at once when nothing is in flight, and otherwise queued or merged into
 * a waiting task of the same type. TaskHandler turns the task's message into a service call
 * through RequestHelper, and every result or failure is posted back through mainHandler. There
 * dispatchNext sends the following task before any listener is told, so currentTask stays set from
 * the first send until an outcome arrives with nothing left to send.
 */
package com.telbevik.keycustomer

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.telbevik.keycustomer.domain.Error
import com.telbevik.keycustomer.net.result.BaseResult
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ClearShoppingCartParam
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartParam
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartServiceNew

/**
 * Each instance starts its own worker thread and keeps its own queue, so callers share the one
 * from getInstance.
 */
class ShoppingCartManager {

    /**
     * It is registered in init, ahead of any other listener, so the insertion-ordered set tells it
     * of each outcome first.
     */
    val taskStore: TaskStore = TaskStore()

    /**
     * mutableSetOf keeps registration order and ignores a listener that is already present.
     */
    private val listeners: MutableSet<CartListener> = mutableSetOf()

    private val service: ShoppingCartServiceNew = ServiceLocator.get(ServiceFactory::class.java)!!.create(ShoppingCartServiceNew::class.java)

    /**
     * Bound to the looper of the thread that first loads this class and so builds INSTANCE;
     * dispatchNext and all listener calls run there. The no-arg constructor throws if that thread
     * has no looper.
     */
    private val mainHandler: Handler = Handler()

    private val workerHandler: Handler

    private val taskQueue: TaskQueue<Task> = TaskQueue()

    /**
     * Null means idle; enqueue uses this to choose between sending a task at once and queuing it.
     */
    private var currentTask: Task? = null

    init {
        val workThread = HandlerThread("ShoppingCart")
        workThread.start()
        // HandlerThread.looper waits until the started thread has its looper, so this handler is
        // ready for enqueue as soon as init ends.
        workerHandler = Handler(workThread.looper, TaskHandler())
        addListener(taskStore)
    }

    /**
     * This and notifyError never read msg, so passing the recycled original is harmless.
     */
    private fun notifySnapshot(data: SnapshotIdResult, msg: Message) {
        mainHandler.post {
            if (dispatchNext()) {
                listeners.forEach { it.onSnapshot(data) }
            }
        }
    }

    private fun notifyCartLoaded(data: ShoppingCartListResponse, msg: Message) {
        mainHandler.post {
            // arg1 is the id given to modifySsuList, for example 7, copied through Task and
            // toMessage; it is 0 for every other action.
            if (dispatchNext()) {
                listeners.forEach { it.onCartLoaded(data, msg.arg1) }
            }
        }
    }

    private fun notifyError(what: Throwable, msg: Message) {
        mainHandler.post {
            if (dispatchNext()) {
                listeners.forEach { it.onError(what) }
            }
        }
    }

    /**
     * 派发下一个任务，返回true表示需要通知监听者
     */
    private fun dispatchNext(): Boolean {
        // If next yields a task for the current one, it is sent and listeners hear nothing yet.
        // Otherwise whatever poll returns is sent, and listeners are told of the finished task.
        var task = currentTask
        task = taskQueue.next(task)
        if (task != null) {
            currentTask = task
            workerHandler.sendMessage(toMessage(task))
            return false
        }
        task = taskQueue.poll()

        if (task != null) {
            currentTask = task
            workerHandler.sendMessage(toMessage(task))
            return true
        }
        // Idle again, so the next enqueue sends straight to the worker.
        currentTask = null
        return true
    }

    /**
     * 清理
     * @see ShoppingCartServiceNew.clear
     */
    fun clearCart() {
        enqueue(Task(TASK_CLEAR))
    }

    /**
     * 请求快照
     */
    fun requestSnapshot() {
        enqueue(Task(TASK_REQUEST_SNAPSHOT))
    }

    /**
     * 选择活动
     * @see ShoppingCartServiceNew.choose
     * @param activityId 活动id
     * @param ssuId ssu id
     */
    fun chooseActivity(ssuId: String, activityId: String) {
        enqueue(Task(TASK_CHOOSE_ACTIVITY, ShoppingCartParam.ChooseActivity(ssuId, activityId)))
    }

    /**
     * 修改ssu list
     * @see ShoppingCartServiceNew.modify
     * @param id 回传给监听者的id
     * @param ssuList ssu列表
     */
    fun modifySsuList(ssuList: ShoppingCartParam.SSUList<ShoppingCartParam.SSUModify>, id: Int) {
        enqueue(Task(TASK_MODIFY_SSU_LIST, ssuList, id))
    }

    /**
     * 修改ssu
     * @see modifySsuList
     */
    fun modifySsu(uniqueId: String, num: Int, type: String?) {
        // This shares its task type with modifySsuList but has id 0, so it joins a waiting
        // modifySsuList's list and replaces its id.
        enqueue(Task(TASK_MODIFY_SSU_LIST, ShoppingCartParam.SSUList(ListUtils.singletonList(ShoppingCartParam.SSUModify(uniqueId, num, type)))))
    }

    /**
     * 更新ssu状态
     * @see ShoppingCartServiceNew.setStatus
     * @param ssuList ssu列表
     */
    fun updateStatuses(ssuList: ShoppingCartParam.SSUList<ShoppingCartParam.SSUStatus>) {
        enqueue(Task(TASK_UPDATE_STATUS_LIST, ssuList))
    }

    /**
     * @see updateStatuses
     */
    fun updateStatus(uniqueId: String, status: Int) {
        enqueue(Task(TASK_UPDATE_STATUS_LIST, ShoppingCartParam.SSUList(ListUtils.singletonList(ShoppingCartParam.SSUStatus(uniqueId, status)))))
    }

    fun requestCartList() {
        enqueue(Task(TASK_REQUEST))
    }

    /**
     * Message.obtain draws from the shared pool, and the worker's looper recycles each message
     * after handling it, so every send needs a fresh message.
     */
    private fun toMessage(task: Task): Message {
        val message = Message.obtain()
        message.what = task.what
        message.obj = task.obj
        message.arg1 = task.arg1
        message.arg2 = task.arg2
        return message
    }

    /**
     * While a task is running, a new task of the same type already waiting in the queue is merged
     * into it instead of a second entry being added: ssu lists are joined (a unique id sent again
     * keeps only its newest entry), other data and the args are replaced. For example, three
     * modifySsu calls for two goods during one request leave one waiting modify task carrying both
     * goods, each with its last count. With nothing running, the task is sent to the worker at once.
     */
    private fun enqueue(task: Task) {
        var currentTask = this.currentTask
        if (currentTask != null) {
            val item = taskQueue.find(task)
            if (item != null) {
                val waiting = item.obj
                val incoming = task.obj
                item.obj = if (waiting is ShoppingCartParam.SSUList<*> && incoming is ShoppingCartParam.SSUList<*>) {
                    // associateBy keeps a key at its first position but takes the last value:
                    // waiting [A:1, B:2] plus incoming [A:5] gives [A:5, B:2].
                    ShoppingCartParam.SSUList((waiting.ssu_list + incoming.ssu_list).associateBy {
                        when (it) {
                            is ShoppingCartParam.SSUModify -> it.unique_id
                            is ShoppingCartParam.SSUStatus -> it.unique_id
                            else -> it
                        }
                    }.values.toList())
                } else incoming
                item.arg1 = task.arg1
                item.arg2 = task.arg2
            }
            // No waiting task of this type, so it waits behind the running one.
            if (item == null) {
                taskQueue.add(task)
            }
        } else {
            currentTask = task
            // The field is set before sending, so a call made while this task runs is queued
            // rather than sent alongside it.
            this.currentTask = currentTask
            workerHandler.sendMessage(toMessage(task))
        }
    }

    private inner class TaskHandler : Handler.Callback {

        private fun handleCartResult(result: BaseResult<ShoppingCartListResponse>?, msg: Message) {
            // Only an explicit success counts. A null result or a false flag throws, and data is
            // assumed present on success.
            if (result?.isSuccess == true) {
                notifyCartLoaded(result.data!!, msg)
            } else {
                // The caller turns this throw into an error notice. A missing error falls back to a
                // placeholder message.
                throw ApiException(result?.error ?: Error().apply { this.msg = "ServerResponseErrorMsgException" })
            }
        }

        /**
         * Both callbacks end in a notify call, which posts dispatchNext; that is what moves the
         * queue forward.
         */
        private fun executeRequest(call: ApiCall<*>, msg: Message) {
            // The looper recycles msg once handleMessage returns, so the callback keeps its own copy.
            val reply = Message.obtain(msg)
            RequestHelper.request(call, object : RequestCallback2<BaseResult<ShoppingCartListResponse>?> {
                override fun onRequestOk(result: BaseResult<ShoppingCartListResponse>?) {
                    if (result != null) {
                        // 回调在主线程异步执行，业务错误在这里转成错误通知
                        try {
                            handleCartResult(result, reply)
                        } catch (e: ApiException) {
                            notifyError(e, msg)
                        }
                    } else {
                        notifyError(Throwable("数据请求失败"), msg)
                    }
                }

                override fun onRequestFailure(e: Throwable?) {
                    notifyError(e ?: Throwable("数据请求失败"), msg)
                }
            })
        }

        /**
         * Returning true tells Handler the message is handled, so its own handleMessage is not
         * called.
         */
        override fun handleMessage(msg: Message): Boolean {
            try {
                when (msg.what) {
                    TASK_REQUEST -> {
                        executeRequest(service.getList(), msg)
                    }

                    TASK_CLEAR -> {
                        executeRequest(service.clear(ClearShoppingCartParam(2)), msg)
                    }

                    TASK_CHOOSE_ACTIVITY -> {
                        // A wrong object type throws ClassCastException here, and the catch below
                        // reports it.
                        val data = msg.obj as ShoppingCartParam.ChooseActivity
                        executeRequest(service.choose(ShoppingCartParam.SSUList(ListUtils.singletonList(data))), msg)
                    }

                    TASK_MODIFY_SSU_LIST -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = msg.obj as ShoppingCartParam.SSUList<ShoppingCartParam.SSUModify>
                        executeRequest(service.modify(data), msg)
                    }

                    TASK_UPDATE_STATUS_LIST -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = msg.obj as ShoppingCartParam.SSUList<ShoppingCartParam.SSUStatus>
                        executeRequest(service.setStatus(data), msg)
                    }

                    TASK_REQUEST_SNAPSHOT -> {
                        // Unlike the cart calls, this reports the snapshot object itself and has
                        // no success check.
                        RequestHelper.request(service.getCheck(), object : RequestCallback2<SnapshotIdResult> {
                            override fun onRequestOk(result: SnapshotIdResult?) {
                                if (result != null) {
                                    notifySnapshot(result, msg)
                                } else {
                                    notifyError(Throwable("数据请求失败"), msg)
                                }
                            }

                            override fun onRequestFailure(exception: Throwable?) {
                                notifyError(exception ?: Throwable("数据请求失败"), msg)
                            }
                        })
                    }
                }
            } catch (e: Throwable) {
                // Any throw while building or starting a call still posts notifyError, so
                // dispatchNext runs and currentTask is cleared or replaced.
                Logger2.e(e)
                notifyError(e, msg)
            }

            return true
        }
    }

    /**
     * Two tasks are equal when their what codes match, whatever they carry; this is how a waiting
     * task of the same type is matched for merging. obj and the args are var so enqueue can merge
     * into a queued task in place.
     */
    private data class Task(val what: Int, var obj: Any? = null, var arg1: Int = 0, var arg2: Int = 0) {
        override fun equals(other: Any?): Boolean {
            if (other !is Task) {
                return false
            }
            return other.what == this.what
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    /**
     * 页面第一次显示时接上它的 view model
     */
    fun attach(listener: CartListener) {
        // Same as addListener; a listener already present is not added twice.
        addListener(listener)
    }

    /**
     * 每次显示（或切换门店）时确认 view model 仍在监听者中
     */
    fun bind(listener: CartListener) {
        // Calling this on each show is harmless, because the set ignores a listener that is
        // already registered.
        addListener(listener)
    }

    fun addListener(listener: CartListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CartListener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener)
    }

    /**
     * Every method is called on mainHandler's thread, and only after dispatchNext returns true.
     */
    interface CartListener {
        fun onCartLoaded(data: ShoppingCartListResponse, id: Int)
        fun onError(throwable: Throwable)
        fun onSnapshot(data: SnapshotIdResult)
    }

    companion object {
        /**
         * Created while the class is initialized, which starts the worker thread at that point.
         */
        private val INSTANCE = ShoppingCartManager()

        fun getInstance() = INSTANCE

        /**
         * These become message what codes and define Task equality, so public methods sharing a
         * code, such as updateStatus and updateStatuses, merge with each other.
         */
        private const val TASK_REQUEST = 200

        private const val TASK_CHOOSE_ACTIVITY = 300

        private const val TASK_UPDATE_STATUS_LIST = 500

        private const val TASK_MODIFY_SSU_LIST = 600

        private const val TASK_CLEAR = 700

        private const val TASK_REQUEST_SNAPSHOT = 800

    }
}
