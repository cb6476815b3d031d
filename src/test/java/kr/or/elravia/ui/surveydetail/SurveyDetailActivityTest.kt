/*
 * Checks the poll detail screen against seeded polls 1 to 3. A fully answered poll is submitted
 * after the confirmation dialog. Submitting is refused while any answer is missing. An expired or
 * already answered poll is shown with its inputs and send button disabled. open() logs in,
 * launches the screen for a poll number and waits until its title has loaded.
 */
package kr.or.elravia.ui.surveydetail

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import kr.or.elravia.AppTest
import kr.or.elravia.R
import kr.or.elravia.ui.dialog.TwoBtnDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SurveyDetailActivityTest : AppTest() {
    private val unanswered = "설문조사의 모든 항목을 입력해주세요."

    private fun open(pollNo: Int): SurveyDetailActivity {
        login()
        val a = launch<SurveyDetailActivity>(Intent().putExtra("pollNo", pollNo)).get()
        waitFor { a.binding.title.text.isNotEmpty() }
        idleFor(100)
        return a
    }

    private fun SurveyDetailActivity.row(i: Int) =
        binding.recyclerview.findViewHolderForAdapterPosition(i)!!.itemView

    private fun SurveyDetailActivity.radio(i: Int, j: Int) =
        row(i).findViewById<RadioGroup>(R.id.radioGroup).getChildAt(j) as RadioButton

    @Test
    fun answeringEveryQuestionPostsAndCloses() {
        val a = open(1)
        assertEquals("모임 요일 설문", a.binding.title.text.toString())
        assertEquals("진행중", a.binding.state.text.toString())
        assertEquals("주말", a.radio(0, 1).text.toString())
        // Radio 1 of question 1 is item 2, 주말; question 2 is the text question, with item 3.
        click(a.radio(0, 1))
        a.row(1).findViewById<EditText>(R.id.answerInput).setText("주차 공간")
        click(a.binding.sendBtn)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn))
        waitFor { a.isFinishing }
        assertEquals("설문조사 제출 완료하였습니다", toast())
        // The server stores one answer per question for member 1: the chosen item with no text for
        // the choice, and item 3 with the typed text.
        assertEquals(listOf("1 2 null", "2 3 주차 공간"),
            server.pollAnswers(1, 1)!!.map { "${it.questionNo} ${it.itemNo} ${it.answer}" })
    }

    @Test
    fun submitNeedsBothChoiceAndText() {
        val a = open(1)
        val text = a.row(1).findViewById<EditText>(R.id.answerInput)
        // Resets the shown toasts first, so toast() reports only the message from this click.
        val send = { ShadowToast.reset(); click(a.binding.sendBtn); toast() }
        assertEquals(unanswered, send())
        text.setText("의견")
        assertEquals(unanswered, send())
        // A text of one space still counts as unanswered, even once a choice is made.
        text.setText(" ")
        click(a.radio(0, 0))
        assertEquals(unanswered, send())
        // No confirmation dialog appeared, and nothing reached the server.
        assertTrue(ShadowDialog.getShownDialogs().none { it is TwoBtnDialog })
        assertNull(server.pollAnswers(1, 1))
    }

    @Test
    fun expiredOrAnsweredPollIsReadOnly() {
        val expired = open(2)
        assertEquals("종료", expired.binding.state.text.toString())
        assertEquals("종료", expired.binding.sendBtn.text.toString())
        assertFalse(expired.binding.sendBtn.isEnabled)
        assertFalse(expired.radio(0, 0).isEnabled)

        val answered = open(3)
        assertEquals("진행중", answered.binding.state.text.toString())
        assertEquals("제출완료", answered.binding.sendBtn.text.toString())
        assertFalse(answered.binding.sendBtn.isEnabled)
        // Member 1 answered poll 3 with item 2, so the second button is checked and locked.
        assertEquals(listOf(false, true, false), (0..2).map { answered.radio(0, it).isChecked })
        assertFalse(answered.radio(0, 1).isEnabled)
    }
}
