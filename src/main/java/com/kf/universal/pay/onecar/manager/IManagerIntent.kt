/*
 * Empty marker interface that bounds the type parameter of IPublishSubject.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
