package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Whoever opened the evaluation dialogs, handed on from the un-evaluate dialog to the detailed one. */
interface SubCommitListener
