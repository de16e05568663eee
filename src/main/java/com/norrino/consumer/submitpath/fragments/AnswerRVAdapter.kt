/*
 * Shows a question's answer elements as RecyclerView rows. Each row uses either a single-choice or
 * a multi-choice cell, depending on singleAnswer, which is fixed at construction. The question and
 * its answer list are read once from the QuestionElementAdapter when this adapter is built. A tap
 * first updates the cell's checked state. Then, 100 ms later, a Handler reports the choice to
 * QuestionFragment.registerAnswer. Multi-choice rows also restore their checked state on every
 * bind, from the adapter's stored answers or from the default flags.
 */
package com.norrino.consumer.submitpath.fragments

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.entity.BaseAnswerElement
import com.norrino.consumer.entity.BaseQuestionElement
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.utility.CheckableConstraintLayout

class AnswerRVAdapter(
  private val questionAdapter: QuestionElementAdapter,
  private val context: Context,
  private val questionFragment: QuestionFragment,
  private val singleAnswer: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var question: BaseQuestionElement = questionAdapter.question
  /**
   * Both references are captured at construction, so if questionAdapter.question is later
   * replaced, this adapter keeps the old question.
   */
  private var answers: List<BaseAnswerElement> = questionAdapter.question.answerElements

  private fun getItem(position: Int): Any {
    return answers[position]
  }

  /**
   * Item ids are answer IDs; the click handlers also pass this value as the first argument to
   * registerAnswer.
   */
  override fun getItemId(position: Int): Long {
    return answers[position].answerID
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is ignored, so every row gets the cell kind chosen by singleAnswer.
    return if (singleAnswer) SingleAnswerCell(parent)
    else MultiAnswerCell(parent)
  }

  override fun getItemCount(): Int {
    return answers.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val element = answers[position]

    if (singleAnswer) {
      (holder as SingleAnswerCell).apply {
        task.text = element.screenText?.trim() ?: ""

        itemView.setOnClickListener {
          card.isChecked = true

          // The tapped row index is written onto the shared question object immediately, before
          // the delayed report.
          question.selectedHandyAnswerIndex = position

          // registerAnswer runs 100 ms after the tap on the looper of the thread handling the
          // click, not inside the listener itself.
          Handler().postDelayed({
            // Handy questions report the machine name with the value of the handyAnswerDtos entry
            // at the same position, so tapping row 2 sends handyAnswerDtos[2].value; a null list
            // sends null.
            if(question.isHandyQuestion) {
              questionFragment.registerAnswer(
                  question.handyQuestionMachineName,
                  question.handyAnswerDtos?.get(position)?.value
              )
            } else {
              // Other questions report the row's answer ID twice, as the id and as its decimal
              // string.
              questionFragment.registerAnswer(
                  getItemId(position),
                  element.answerID.toString()
              )
            }
          }, 100)
        }
      }
    } else {
      (holder as MultiAnswerCell).apply {
        task.text = element.screenText?.trim() ?: ""

        // Reset first because a recycled holder keeps the checked state of whichever row it showed
        // before.
        card.isChecked = false
        // An answered question checks rows whose ID string equals a stored userAnswer (answerID 42
        // matches "42"); an unanswered one checks default answers.
        if (questionAdapter.isQuestionAnswered) {
          for (o in questionAdapter.selectedAnswers) {
            val answer: QuestionAnswer = o
            if (element.answerID.toString() == answer.userAnswer) {
              card.isChecked = true
            }
          }
        } else if (questionAdapter.isQuestionAnswered == false && element.isDefaultAnswer) {
          card.isChecked = true
        }

        itemView.setOnClickListener {
          // The view toggles at once, and the same registerAnswer call follows whether the row
          // became checked or unchecked.
          card.isChecked = !card.isChecked

          Handler().postDelayed({
            questionFragment.registerAnswer(
                getItemId(position),
                element.answerID.toString()
            )
          }, 100)
        }
      }
    }
  }

  inner class MultiAnswerCell(parentView: ViewGroup) : RecyclerView.ViewHolder(
      LayoutInflater.from(parentView.context).inflate(R.layout.test_cell_multi, parentView, false)
  ) {
    internal var card: CheckableConstraintLayout = itemView.findViewById(R.id.multi_card)
    internal var task: TextView = itemView.findViewById(R.id.task_tv)
    internal var check: ImageView = itemView.findViewById(R.id.check)

  }

  inner class SingleAnswerCell(parentView: ViewGroup) : RecyclerView.ViewHolder(
      LayoutInflater.from(parentView.context).inflate(R.layout.test_cell_single, parentView, false)
  ) {
    internal var card: CheckableConstraintLayout = itemView.findViewById(R.id.single_card)
    internal var task: TextView = itemView.findViewById(R.id.task_tv)
  }
}
