package com.allarel.dawn.aigc.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * Compose dialog with a title, a text, an optional check row and a submit and a cancel button.
 */
@Composable
fun BtnDialog(
    title: String? = null,
    content: String? = null,
    checkValue: Boolean? = null,
    checkStr: String? = null,
    onCheckChange: ((Boolean) -> Unit)? = null,
    subTitle: String? = null,
    cancelTitle: String? = null,
    onSubmit: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Dialog(onDismissRequest = onCancel) {
        TextDialogContent(title, content, subTitle, cancelTitle, onSubmit, onCancel, checkValue, checkStr, onCheckChange)
    }
}

/**
 * Card with title, description, an optional check row (shown when checkTxt is given) and up to two
 * buttons side by side; a button with no text is left out.
 */
@Composable
fun TextDialogContent(
    title: String?,
    desc: String?,
    firstTxt: String?,
    secondTxt: String?,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    checked: Boolean? = null,
    checkTxt: String? = null,
    onCheckChanged: ((Boolean) -> Unit)? = null,
) {
    DialogCard(title, desc, checked, checkTxt, onCheckChanged) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
        ) {
            if (!secondTxt.isNullOrEmpty()) {
                TextButton(onClick = onSecondClick) { Text(secondTxt) }
            }
            if (!firstTxt.isNullOrEmpty()) {
                Button(onClick = onFirstClick) { Text(firstTxt) }
            }
        }
    }
}

/**
 * Card like TextDialogContent with up to three buttons stacked, the first one primary.
 */
@Composable
fun BtnDialogContent(
    title: String?,
    desc: String?,
    checked: Boolean?,
    checkTxt: String?,
    onCheckChanged: ((Boolean) -> Unit)?,
    firstTxt: String?,
    secondTxt: String?,
    thirdTxt: String?,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
) {
    DialogCard(title, desc, checked, checkTxt, onCheckChanged) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!firstTxt.isNullOrEmpty()) {
                Button(onClick = onFirstClick, modifier = Modifier.fillMaxWidth()) { Text(firstTxt) }
            }
            if (!secondTxt.isNullOrEmpty()) {
                TextButton(onClick = onSecondClick, modifier = Modifier.fillMaxWidth()) { Text(secondTxt) }
            }
            if (!thirdTxt.isNullOrEmpty()) {
                TextButton(onClick = onThirdClick, modifier = Modifier.fillMaxWidth()) { Text(thirdTxt) }
            }
        }
    }
}

@Composable
private fun DialogCard(
    title: String?,
    desc: String?,
    checked: Boolean?,
    checkTxt: String?,
    onCheckChanged: ((Boolean) -> Unit)?,
    buttons: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(280.dp)
            .background(Color(0xFF2D2D32), RoundedCornerShape(16.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!title.isNullOrEmpty()) {
            Text(title, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
        if (!desc.isNullOrEmpty()) {
            Text(
                desc, color = Color(0xFFCCCCCC), fontSize = 14.sp, textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
        if (!checkTxt.isNullOrEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 10.dp)) {
                // Kept locally too, so the box toggles even when the caller passes a plain value.
                val state = remember(checked) { mutableStateOf(checked == true) }
                Checkbox(checked = state.value, onCheckedChange = {
                    state.value = it
                    onCheckChanged?.invoke(it)
                })
                Text(checkTxt, color = Color(0xFFCCCCCC), fontSize = 13.sp)
            }
        }
        buttons()
    }
}
