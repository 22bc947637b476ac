// Stand-in for the IDE's cancellation exception.
package com.intellij.openapi.progress

class ProcessCanceledException : RuntimeException()
