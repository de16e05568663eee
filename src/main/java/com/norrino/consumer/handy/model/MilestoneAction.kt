package com.norrino.consumer.handy.model

/**
 * The action attached to a project-tracker milestone (Milestone.action).
 */
class MilestoneAction
