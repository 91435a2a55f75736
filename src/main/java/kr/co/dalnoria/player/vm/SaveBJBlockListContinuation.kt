package kr.co.dalnoria.player.vm

import app.block.BjBlockEntity

/**
 * 차단한 BJ 를 저장한 뒤 (id, true) 를 알린다.
 */
suspend fun MainRetrofitVm.saveBJBlockList(bjBlockEntity: BjBlockEntity) {
    repository.dao.insert(bjBlockEntity)
    // This runs only after save returns, so if save throws, no event is sent.
    sharedEvents.emit(bjBlockEntity.bjIdx to true)
}
