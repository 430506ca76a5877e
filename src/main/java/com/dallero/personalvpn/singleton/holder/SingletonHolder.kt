package com.dallero.personalvpn.singleton.holder

/**
Make class singleton
 */
/*
 *  Singleton class to create its single instance of any class based on the passed creator lambda function
 *
 * It can be used like:
   object StorageSingleton : SingletonHolder<StorageSingleton, Context>(::StorageSingleton)
 * */
open class SingletonHolder<out T : Any, in A>(creator: ((A) -> T)) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null
    fun getInstance(arg: A): T {
        // The volatile read skips locking once an instance exists. The second check under the lock
        // lets creator run at most once.
        return instance ?: synchronized(this) {
            instance
                ?: creator!!(arg).also {
                    instance = it
                    // The creator is dropped after the first call, so the argument passed on later
                    // calls is ignored.
                    creator = null
                }
        }
    }
}
