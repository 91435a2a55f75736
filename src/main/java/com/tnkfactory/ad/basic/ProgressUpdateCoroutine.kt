/*
 * Copies the shared float into the dialog's progress indicator; toInt truncates, so 42.9 shows as
 * 42.
 */
package com.tnkfactory.ad.basic

import kotlin.jvm.internal.Ref

class ProgressUpdateCoroutine(
    private val dialog: AdDetailNewsDialog,
    private val progress: Ref.FloatRef,
) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run() {
        dialog.progressCircular.progress = progress.element.toInt()
    }
}
