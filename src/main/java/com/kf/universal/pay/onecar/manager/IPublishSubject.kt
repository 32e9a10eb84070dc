/*
 * Lets an implementer be handed an RxJava PublishSubject of marker-bounded intents.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/**
 * @description 给ManagerIntent所在对象提供PublishSubject
 */
interface IPublishSubject<T : IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
