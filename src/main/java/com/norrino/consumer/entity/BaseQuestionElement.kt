/*
 * Abstract question element base that carries optional handy-question state: answer DTOs, machine
 * name, flag and selected index.
 */
package com.norrino.consumer.entity

import com.norrino.consumer.fixedpricepath.model.AnswerDto

abstract class BaseQuestionElement : IQuestionElement {
    var handyAnswerDtos: List<AnswerDto>? = null
    var handyQuestionMachineName: String? = null
    var isHandyQuestion = false
    var selectedHandyAnswerIndex: Int? = null
}
