/*
 * Backs a screen that lists every ABTest declared on ABTests, lets the user pick an offCondition
 * for each one and jumps to tests by their first letter. On creation and after every change it
 * rebuilds the list by reflection, applying the manager's saved overrides, and then publishes the
 * sorted list and its set of initial letters. A letter click searches the list the caller passes
 * in.
 */
package com.norrino.consumer.abtesting.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.full.createType
import kotlin.reflect.full.declaredMemberProperties
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ABTestsConfigViewModel @Inject constructor(
    val manager: ABTestManager
) : ViewModel() {

    /**
     * With replay = 2, a new collector gets the two most recent lists, so an older list can arrive
     * before the current one.
     */
    private val _abtests = MutableSharedFlow<List<ABTest>>(replay = 2)
    private val _letters = MutableSharedFlow<Collection<Char>>(replay = 1)
    private val _scrollTo = MutableSharedFlow<Int>(replay = 1)
    val abtests: SharedFlow<List<ABTest>> = _abtests.asSharedFlow()
    val letters: SharedFlow<Collection<Char>> = _letters.asSharedFlow()
    val scrollTo: SharedFlow<Int> = _scrollTo.asSharedFlow()

    init {
        genAbTests()
    }

    /**
     * Matching ignores case, so 'b' finds "Beta". When no key starts with the letter, indexOfFirst
     * gives -1 and nothing is emitted.
     */
    fun onLetterClicked(c: Char, abTests: List<ABTest>) {
        flowOf(c)
            .map { abTests.indexOfFirst { test -> test.readableKey.startsWith(it, true) } }
            .onEach { if (it == -1) return@onEach; _scrollTo.emit(it) }
            .launchIn(viewModelScope)
    }

    fun onClickABTest(abTest: ABTest, pos: Int) {
        flowOf(abTest)
            .onEach {
                // The override is saved first so that the rebuild reads it back through
                // getOverride.
                manager.saveOverride(abTest.copy(offCondition = pos))
                genAbTests()
            }
            .launchIn(viewModelScope)
    }

    // Collects every ABTest declared on ABTests, applies saved overrides and derives the index letters.
    private fun genAbTests() {
        flowOf(ABTests::class.declaredMemberProperties)
            .map {
                // createType() builds a non-null ABTest type, so properties typed ABTest? are left
                // out.
                it.filter { property -> property.returnType == ABTest::class.createType() }
                    .map { property ->
                        val abTest = property.call(ABTests) as ABTest
                        val override = manager.getOverride(abTest)
                        // When there is no saved override, the declared offCondition is kept.
                        abTest.copy(offCondition = override ?: abTest.offCondition)
                    }.sortedBy { testDTO -> testDTO.readableKey.uppercase(Locale.ROOT) }
            }.map { list ->
                list to list.flatMap { listOf(it.readableKey[0].uppercaseChar()) }.sortedBy { it }
                    .toSortedSet()
            }.catch { it.printStackTrace() }
            .onEach {
                _abtests.emit(it.first)
                _letters.emit(it.second)
            }.launchIn(viewModelScope)
    }

    fun clearOverridesClicked() {
        manager.clearAllExperiments()
        // Rebuilding here makes the list show whatever overrides remain after the manager clears
        // them.
        genAbTests()
    }
}
