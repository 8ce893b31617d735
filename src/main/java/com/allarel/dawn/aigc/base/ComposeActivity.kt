/*
 * Declares Compose UI pieces: a screen whose button opens a confirm dialog with a checkbox, a
 * padded greeting text with its preview, and a generic bridge that embeds a StateLayout holding a
 * ComposeView. Dialog visibility and checkbox value are local remembered state, not view model
 * state.
 */
package com.allarel.dawn.aigc.base

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.allarel.dawn.aigc.base.dialog.BtnDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ComposeViewModel
import com.allarel.dawn.aigc.base.widget.StateLayout

private const val TAG = "ComposeActivity"

@Composable
fun ContentScreen(viewModel: ComposeViewModel, modifier: Modifier = Modifier) {
    // Starts false, so the dialog stays hidden until the button sets it.
    val showDialog = remember { mutableStateOf(false) }
    // Kept outside the dialog, so the last checked value remains when the dialog is reopened.
    val checked = remember { mutableStateOf(false) }
    if (showDialog.value) {
        // Both callbacks hide the dialog. Only submit logs the checkbox value read at that moment.
        BtnDialog(
            title = "title",
            content = "content",
            checkValue = checked.value,
            checkStr = "同意协议",
            onCheckChange = { checked.value = it },
            subTitle = "确定",
            cancelTitle = "取消",
            onSubmit = {
                showDialog.value = false
                Logger.d(TAG, "ContentScreen: ${checked.value}")
            },
            onCancel = {
                showDialog.value = false
            },
        )
    }
    Button(onClick = {
        showDialog.value = true
    }) {
    }
}

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello2 $name!",
        modifier = modifier.padding(14.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    Greeting("Android")
}

/**
 * The update lambda gets the StateLayout as its receiver and its content cast back to ComposeView.
 * It runs after creation and again on recompositions with a new value.
 */
@Composable
fun <T> StateLayoutCompose(
    value: T,
    modifier: Modifier = Modifier,
    update: StateLayout.(composeView: ComposeView, value: T) -> Unit
) {
    // The factory runs once per view. The cast in update holds only because this sets a
    // ComposeView as content.
    AndroidView(factory = { context ->
        val composeView = ComposeView(context)
        StateLayout(context).apply {
            setContentView(composeView)
        }
    },
        modifier = modifier.fillMaxSize(),
        update = { stateLayout ->
            stateLayout.update(stateLayout.getContentView() as ComposeView, value)
        })
}
