/*
 * Builds canned chat-stream fixtures. Each public helper appends StreamResultData entries to a
 * list the caller passes in, in the tag-delimited order that a streamed model reply uses, or it
 * fills Block or CardBean lists directly. On the stream path, scenario methods call addTestBlock
 * and addNature, which call addTestContentWithSplit to cut text into 50-character pieces, and
 * everything ends in addContent, which creates each entry with bussType "model". Tag payloads are
 * built as TagBean trees and turned into JSON strings by GsonUtils before they are appended, so
 * one TagBean list can be cleared and refilled between blocks. Nothing is kept between calls,
 * because all state lives in the lists handed in.
 */
package com.allarel.dawn.aigc.aichat.util

import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.bean.CardAction
import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.message.bean.MessageNatureNext
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagRelationBean
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils

/**
 * The object has no fields. The helpers write only into lists passed to them, or, in the case of
 * buildTags, into the list it returns, so the same fixtures can be appended to any number of
 * lists.
 */
internal object TestUtils {
    /**
     * Emits the nature text between <natureContent> and </natureContent> markers, with the text
     * chunked at blockType 1. A 120-character text yields one opening entry, three text entries of
     * 50, 50 and 20 characters, and one closing entry.
     */
    private fun addNature(text: String, contentList: MutableList<StreamResultData>) {
        addContent(contentList, "<natureContent>")
        addTestContentWithSplit(contentList, text, 1, "", "")
        addContent(contentList, "</natureContent>")
    }

    /**
     * Appends the next-step attributes as JSON inside <natureNextAttr> markers. MessageNatureNext
     * is constructed with nextMsgType first and nextBtnType second, which is the reverse of this
     * method's parameter order, so callers here pass the button type first.
     */
    private fun addNatureNext(
        nextBtnType: Int,
        nextMsgType: Int,
        contentList: MutableList<StreamResultData>
    ) {
        addContent(contentList, "<natureNextAttr>")
        // The JSON is serialized once and then chunked like plain text. A string longer than 50
        // characters arrives split across several entries, so it parses only after those entries
        // are joined back together.
        val json = GsonUtils.toJson(MessageNatureNext(nextMsgType, nextBtnType))
        addTestContentWithSplit(contentList, json, 1, "", "")
        addContent(contentList, "</natureNextAttr>")
    }

    /**
     * Every stream helper ends here. Each call adds exactly one StreamResultData holding the given
     * text, bussType "model" and the blockType, which defaults to 1.
     */
    fun addContent(
        contentList: MutableList<StreamResultData>,
        content: String,
        blockType: Int = 1,
        blockKey: String? = "",
        blockId: String? = ""
    ) {
        contentList.add(
            StreamResultData(
                messageContent = content,
                bussType = "model",
                blockType = blockType
            )
        )
    }


    /**
     * Streams seven tag blocks through addTestBlock with blockType 2 and isJson true. Each block
     * is a one-element list holding an itemType 4 group, that group's itemType 1 inputItem and its
     * itemType 3 options, serialized to JSON. Titles are passed exactly as written, so two blocks
     * carry 职业 and two carry 语言风格3.
     */
    fun addHighSettingStreamData(contentList: MutableList<StreamResultData>) {
        val blocks = mutableListOf<TagBean>()
        // This group is multiChoose. Its first option has select = true and its second does not,
        // so the group starts with one option preselected.
        val role = TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "角色"
            // The inputItem is a separate itemType 1 TagBean nested inside the group and
            // serialized together with it.
            inputItem = TagBean().apply {
                itemType = 1
                content = "角色"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "路飞12"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "艾斯"

                })
            }
        }
        blocks.add(role)
        // The final true is the isJson argument, so the JSON goes between <content_json> markers
        // and no fieldInfo section is written.
        addTestBlock(contentList, "角色", GsonUtils.toJson(blocks), 2, "标签", "aaaa", true)

        val occupations = mutableListOf<TagBean>()
        val occupation = TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "职业"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "学生"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "老师"

                })
            }
        }
        occupations.add(occupation)
        addTestBlock(contentList, "职业", GsonUtils.toJson(occupations), 2, "标签", "aaaa", true)

        val styles = mutableListOf<TagBean>()
        // This group reuses the 学生 and 老师 options but sets content to 创意设定, while its block title
        // at the addTestBlock call below stays 职业.
        val style = TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "创意设定"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "学生"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "老师"

                })
            }
        }
        styles.add(style)
        addTestBlock(contentList, "职业", GsonUtils.toJson(styles), 2, "标签", "aaaa", true)

        // From this group on, itemStyle is "sample" and every option carries a sample string
        // beside its content. There are three options and only the first is selected.
        val laungStyle = mutableListOf<TagBean>()
        val styleTag = TagBean().apply {
            itemType = 4
            itemId = 1
            itemStyle = "sample"
            multiChoose = true
            content = "语言风格"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥222222222！」"
                    select = true
                    content = "学生1243"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥1111！」"
                    content = "老师1212"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥33333333！」"
                    content = "老师1212"

                })
            }
        }
        laungStyle.add(styleTag)
        addTestBlock(contentList, "语言风格", GsonUtils.toJson(laungStyle), 2, "标签", "aaaa", true)

        // The three groups from here on repeat the 语言风格 group field for field, so their blocks
        // differ only in the title passed to addTestBlock.
        val laungStyle1 = mutableListOf<TagBean>()
        val styleTag1 = TagBean().apply {
            itemType = 4
            itemId = 1
            itemStyle = "sample"
            multiChoose = true
            content = "语言风格"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥222222222！」"
                    select = true
                    content = "学生1243"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥1111！」"
                    content = "老师1212"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥33333333！」"
                    content = "老师1212"

                })
            }
        }
        laungStyle1.add(styleTag1)
        addTestBlock(contentList, "语言风格1", GsonUtils.toJson(laungStyle1), 2, "标签", "aaaa", true)

        val laungStyle2 = mutableListOf<TagBean>()
        val styleTag2 = TagBean().apply {
            itemType = 4
            itemId = 1
            itemStyle = "sample"
            multiChoose = true
            content = "语言风格"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥222222222！」"
                    select = true
                    content = "学生1243"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥1111！」"
                    content = "老师1212"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥33333333！」"
                    content = "老师1212"

                })
            }
        }
        laungStyle2.add(styleTag2)
        addTestBlock(contentList, "语言风格3", GsonUtils.toJson(laungStyle2), 2, "标签", "aaaa", true)

        val laungStyle3 = mutableListOf<TagBean>()
        val styleTag3 = TagBean().apply {
            itemType = 4
            itemId = 1
            itemStyle = "sample"
            multiChoose = true
            content = "语言风格"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥222222222！」"
                    select = true
                    content = "学生1243"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥1111！」"
                    content = "老师1212"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥33333333！」"
                    content = "老师1212"

                })
            }
        }
        laungStyle3.add(styleTag3)
        addTestBlock(contentList, "语言风格3", GsonUtils.toJson(laungStyle3), 2, "标签", "aaaa", true)

    }


    /**
     * Builds the first four groups of addHighSettingStreamData as Block objects instead of stream
     * entries. Each Block gets a blockName and a one-element TagBean list, with no JSON and no
     * markers, so the same data appears in parsed form.
     */
    fun addHighSettingTestData(blocks: MutableList<Block>) {
        val roles = mutableListOf<TagBean>()
        val role = TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "角色"
            inputItem = TagBean().apply {
                itemType = 1
                content = "角色"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "路飞12"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "艾斯"

                })
            }
        }
        roles.add(role)
        // The block name comes straight from the string literal here. It is not chunked or wrapped
        // in title markers, as it would be on the stream path.
        blocks.add(Block().apply {
            blockName = "角色"
            items = roles
        })

        val occupations = mutableListOf<TagBean>()
        val occupation = TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "职业"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "学生"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "老师"

                })
            }
        }
        occupations.add(occupation)
        blocks.add(Block().apply {
            blockName = "职业"
            items = occupations
        })

        val styles = mutableListOf<TagBean>()
        val style = TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "创意设定"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "学生"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "老师"

                })
            }
        }
        styles.add(style)
        // As in the stream version, the 创意设定 group is stored under the block name 职业.
        blocks.add(Block().apply {
            blockName = "职业"
            items = styles
        })

        val laungStyle = mutableListOf<TagBean>()
        val styleTag = TagBean().apply {
            itemType = 4
            itemId = 1
            itemStyle = "sample"
            multiChoose = true
            content = "语言风格"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥222222222！」"
                    select = true
                    content = "学生1243"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥1111！」"
                    content = "老师1212"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    sample = "示例「一起玩嘛～我一定会乖乖听话的奥33333333！」"
                    content = "老师1212"

                })
            }
        }
        laungStyle.add(styleTag)
        blocks.add(Block().apply {
            blockName = "语言风格"
            items = laungStyle
        })

    }


    /**
     * Streams an inspiration reply. It starts with a nature text and one plain blockType 1 block,
     * then sends seven blockType 2 JSON blocks, all built from the single roleTags list that is
     * cleared between blocks.
     */
    fun addInspireData(contentList: MutableList<StreamResultData>) {

        addNature("按照这个灵感一起列个写作提纲吧", contentList)
        // The text is three repeats of the sentence plus its opening clause, well over 50
        // characters. It still enters the list as a single entry, because addTestBlock chunks only
        // titles.
        val writeInspirationContent =
            "我要一个路飞和艾斯重逢的故事，开放式结局或者be，故事走向往悲惨的方向发展" +
                    "我要一个路飞和艾斯重逢的故事，开放式结局或者be，故事走向往悲惨的方向发展" +
                    "我要一个路飞和艾斯重逢的故事，开放式结局或者be，故事走向往悲惨的方向发展" +
                    "我要一个路飞和艾斯重逢的故事"
        // isJson defaults to false here, so this text goes between <content> and </content>
        // markers.
        addTestBlock(contentList, "创作灵感", writeInspirationContent, 1, "标签", "aaaa")


        val roleTags = mutableListOf<TagBean>()
        roleTags.add(TagBean().apply {
            itemType = 4
            itemId = 1
            multiChoose = true
            content = "角色"
            inputItem = TagBean().apply {
                itemType = 1
                content = "角色"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    select = true
                    content = "路飞12"

                })
                add(TagBean().apply {
                    itemType = 3
                    itemId = 1
                    content = "艾斯"

                })
            }
        })
        // GsonUtils.toJson runs as an argument here, before the clear below. The block therefore
        // keeps this group even though roleTags is emptied and refilled next.
        addTestBlock(
            contentList,
            "故事角色",
            GsonUtils.toJson(roleTags),
            2,
            "juese",
            "juese",
            isJson = true
        )
        // Reusing the list is possible because every earlier addTestBlock call already received a
        // finished JSON string.
        roleTags.clear()
        // itemType 2 groups carry an itemKey instead of content, and their options are plain
        // content tags from buildTags with the default selectIndex.
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "角色关系"
            items = buildTags(mutableListOf("不限", "CP", "兄弟", "父子"))
        })
        addTestBlock(
            contentList,
            "角色关系",
            GsonUtils.toJson(roleTags),
            2,
            "guanxi",
            "guanxi",
            isJson = true
        )

        roleTags.clear()
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "文章长度"
            items = mutableListOf()
            items = buildTags(mutableListOf("10000-202000", "10000-20200010000-202000", "兄弟", "父子"))
        })
        // One block can hold several groups. This JSON array has two elements, 文章长度 and 插图数量.
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "插图数量"
            items = buildTags(mutableListOf("1", "1", "3", "4"))
        })
        addTestBlock(
            contentList,
            "要求",
            GsonUtils.toJson(roleTags),
            2,
            "yaoqiu",
            "yaoqiu",
            isJson = true
        )
        roleTags.clear()
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "IP学习站"
            items = buildTags(mutableListOf("1", "1", "3", "4"))
        })
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "情感基调"
            items = buildTags(mutableListOf("冷酷", "B0", "兄弟", "父子"))
        })
        // Three groups share the itemKey 情感基调 and the same options, and the array keeps all of
        // them, so this block's JSON holds four groups.
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "情感基调"
            items = buildTags(mutableListOf("冷酷", "B0", "兄弟", "父子"))
        })
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "情感基调"
            items = buildTags(mutableListOf("冷酷", "B0", "兄弟", "父子"))
        })
        addTestBlock(
            contentList,
            "其它",
            GsonUtils.toJson(roleTags),
            2,
            "qita",
            "qita",
            isJson = true
        )

        roleTags.clear()
        // This itemType 7 group sets itemId 10 and refItemId 1, and its two options set neither
        // itemId nor select.
        roleTags.add(TagBean().apply {
            itemType = 7
            itemId = 10
            multiChoose = true
            refItemId = 1
            content = "标签"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    content = "路飞"
                })
                add(TagBean().apply {
                    itemType = 3
                    content = "艾斯"
                })
            }
        })
        // This is a positional call, so the final true fills isJson and attrJson stays null.
        addTestBlock(
            contentList, "标签测试", GsonUtils.toJson(roleTags), 2,
            "qita", "qita", true
        )

        roleTags.clear()
        // The itemType 5 group lists six relation labels. It holds one itemType 6 option whose
        // TagRelationBean names two roles and the label 兄弟, which is one of those six labels.
        roleTags.add(TagBean().apply {
            itemType = 5
            relations = mutableListOf("兄弟", "父子", "兄弟1", "父子1", "兄弟2", "父子2")
            itemId = 10
            refItemId = 1
            content = "标签"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 6
                    content = "路飞"
                    relation = TagRelationBean("路飞", "艾斯", "兄弟")
                })
            }
        })
        addTestBlock(
            contentList, "关系测试", GsonUtils.toJson(roleTags), 2,
            "guanxi", "guanxi", true
        )

        roleTags.clear()
        // Two of the four options are preselected. This group sets no multiChoose and no itemId.
        roleTags.add(TagBean().apply {
            itemType = 4
            content = "标签"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    content = "社恐"
                })
                add(TagBean().apply {
                    itemType = 3
                    select = true
                    content = "派对系"
                })
                add(TagBean().apply {
                    itemType = 3
                    select = true
                    content = "冷酷无情"
                })
                add(TagBean().apply {
                    itemType = 3
                    content = "腹黑"
                })
            }
        })
        addTestBlock(
            contentList, "标签", GsonUtils.toJson(roleTags), 2,
            "标签", "aaaa", true
        )

    }

    /**
     * Sends a nature text followed by next attributes with message type 0. With the default
     * nextBtnType, MessageNatureNext is built as (0, -1).
     */
    fun addNatureData(text: String, contentList: MutableList<StreamResultData>, nextBtnType: Int = -1) {
        addNature(text, contentList)
        addNatureNext(nextBtnType, 0, contentList)
    }

    /**
     * Sends a role-creation reply: button type 0 and message type 11, then four plain text blocks.
     * Each block carries a fieldInfo JSON whose paramName is npcName, npcIntro, npcSetting or
     * imageDesc. The 11 equals the type of the 创作角色人设 card in setTestMsgConfigs.
     */
    fun addRoleCreateData(text: String, contentList: MutableList<StreamResultData>) {
        addNature(text, contentList)
        addNatureNext(0, 11, contentList)
        val roleName = "林浅夏"
        val roleIntro =
            "作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。"
        val roleSetting =
            "22岁，出身于南方的豪门世家，父亲是跨国集团的董事长，母亲是国际珠宝设计师。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。22岁，出身于南方的豪门世家，父亲是跨国集团的董事长，母亲是国际珠宝设计师。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。"
        val roleImage =
            "女，22岁，及腰的栗色卷发，白皙的皮肤，杏眼含着雾气版的温柔，出身于南方的豪门世家，父亲是跨国集团的董事长，母亲是国际珠宝设计师。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。出身于南方的豪门世家，父亲是跨国集团的董事长，母亲是国际珠宝设计师。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。作为豪门精心雕琢的“完美产品”，林浅夏永滑板撕裂了金丝笼的一角。"
        // blockKey and blockId are empty. Because attrJson is set, each block writes <fieldInfo>,
        // the JSON and </fieldInfo> before </block>, which adds three entries per block.
        addTestBlock(contentList, "角色姓名", roleName, 1, "", "", attrJson = "{\"paramName\":\"npcName\"}")
        addTestBlock(contentList, "角色简介", roleIntro, 1, "", "", attrJson = "{\"paramName\":\"npcIntro\"}")
        addTestBlock(contentList, "角色设定", roleSetting, 1, "", "", attrJson = "{\"paramName\":\"npcSetting\"}")
        addTestBlock(contentList, "角色形象", roleImage, 1, "", "", attrJson = "{\"paramName\":\"imageDesc\"}")
    }

    /**
     * Sends only the nature text and next attributes with button type 0 and message type 9, the
     * type of the 选择形象 card. No blocks follow.
     */
    fun addRoleCreateImgData(text: String, contentList: MutableList<StreamResultData>) {
        addNature(text, contentList)
        addNatureNext(0, 9, contentList)
    }

    /**
     * Sends a writing-settings reply built like addInspireData. It differs in four ways: the role
     * group has no multiChoose or itemId, a plain 叙事结构 block follows the roles, 文章长度 is built with
     * selectIndex 1, and there is no 标签测试 or 关系测试 block.
     */
    fun addSetData(contentList: MutableList<StreamResultData>) {

        addNature("按照这个灵感一起列个写作提纲吧", contentList)
        val roleTags = mutableListOf<TagBean>()
        roleTags.add(TagBean().apply {
            itemType = 4
            content = "角色"
            inputItem = TagBean().apply {
                itemType = 1
                content = "角色"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    content = "路飞"

                })
                add(TagBean().apply {
                    itemType = 3
                    content = "艾斯"

                })
            }
        })
        addTestBlock(
            contentList,
            "故事角色",
            GsonUtils.toJson(roleTags),
            2,
            "juese",
            "juese",
            isJson = true
        )
        // This body is sent as one <content> entry, so its length does not matter to the stream.
        val plotStructure =
            "赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕。三年前赤犬的熔岩拳留下的伤疤在锁骨下抽动，那里的神经突触至今保留着灼烧记忆。草帽边缘的焦黑纤维突然簌簌断裂——有团人形火焰正在篡改空气的折射率。"
        addTestBlock(contentList, "·叙事结构", plotStructure, 1, "标签", "aaaa")

        roleTags.clear()
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "角色关系"
            items = buildTags(mutableListOf("不限", "CP", "兄弟", "父子"))
        })
        addTestBlock(contentList, "角色关系", GsonUtils.toJson(roleTags), 2, "guanxi", "guanxi", true)

        roleTags.clear()
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "文章长度"
            // selectIndex 1 makes buildTags set select on the tag built while size is 1, which is
            // the second string when size counts the tags already added.
            items = buildTags(mutableListOf("10000-202000", "10000-20200010000-202000", "兄弟", "父子"), 1)
        })
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "插图数量"
            items = buildTags(mutableListOf("1", "1", "3", "4"))
        })
        addTestBlock(contentList, "要求", GsonUtils.toJson(roleTags), 2, "yaoqiu", "yaoqiu", true)
        roleTags.clear()

        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "IP学习站"
            items = buildTags(mutableListOf("1", "1", "3", "4"))
        })
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "情感基调"
            items = buildTags(mutableListOf("冷酷", "B0", "兄弟", "父子"))
        })
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "情感基调"
            // -1 is already buildTags' default, so this group matches the 情感基调 group above that
            // omits the argument.
            items = buildTags(mutableListOf("冷酷", "B0", "兄弟", "父子"), selectIndex = -1)
        })
        roleTags.add(TagBean().apply {
            itemType = 2
            itemKey = "情感基调"
            items = buildTags(mutableListOf("冷酷", "B0", "兄弟", "父子"), selectIndex = -1)
        })
        addTestBlock(contentList, "其它", GsonUtils.toJson(roleTags), 2, "qita", "qita", true)

        roleTags.clear()
        roleTags.add(TagBean().apply {
            itemType = 4
            content = "标签"
            inputItem = TagBean().apply {
                itemType = 1
                content = "自定义"
            }
            items = mutableListOf<TagBean>().apply {
                add(TagBean().apply {
                    itemType = 3
                    content = "社恐"
                })
                add(TagBean().apply {
                    itemType = 3
                    select = true
                    content = "派对系"
                })
                add(TagBean().apply {
                    itemType = 3
                    select = true
                    content = "冷酷无情"
                })
                add(TagBean().apply {
                    itemType = 3
                    content = "腹黑"
                })
            }
        })
        addTestBlock(contentList, "标签", GsonUtils.toJson(roleTags), 2, "标签", "aaaa", true)

    }

    /**
     * Sends a story reply: a nature text, then a title inside <article_title> markers chunked like
     * nature text, then three blockType 3 acts. The acts share one body and differ only in title
     * and blockId, aaaa1 to aaaa3.
     */
    fun addStoryData(contentList: MutableList<StreamResultData>) {
        addNature("按照这个灵感一起写个故事吧", contentList)
        addContent(contentList, "<article_title>")
        addTestContentWithSplit(contentList, "火焰余烬的形状", 1, "", "")
        addContent(contentList, "</article_title>")


        val testBlockContent =
            "赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕。三年前赤犬的熔岩拳留下的伤疤在锁骨下抽动，那里的神经突触至今保留着灼烧记忆。草帽边缘的焦黑纤维突然簌簌断裂——有团人形火焰正在篡改空气的折射率。"
        // blockType 3 is stamped on every entry of these blocks, including their markers, because
        // addTestBlock passes it to each addContent call.
        addTestBlock(contentList, "第一幕 岩浆烙铁上的草帽", testBlockContent, 3, "标签", "aaaa1")
        addTestBlock(contentList, "第二幕 逆光中的静脉曲张", testBlockContent, 3, "标签", "aaaa2")
        addTestBlock(contentList, "第三幕 岩浆烙铁上的草帽", testBlockContent, 3, "标签", "aaaa3")

    }

    /**
     * Wraps one block in markers and tags every entry with blockType. The order is <block>,
     * <title>, the title in 50-character chunks, </title>, the content between <content_json> or
     * <content> markers depending on isJson, an optional fieldInfo section, and </block>. A
     * two-character title with plain content and no attrJson gives 8 entries, and adding attrJson
     * makes 11.
     */
    fun addTestBlock(
        contentList: MutableList<StreamResultData>,
        title: String,
        content: String,
        blockType: Int,
        blockKey: String?,
        blockId: String?,
        isJson: Boolean = false,
        attrJson: String? = null
    ) {
        addContent(contentList, "<block>", blockType, blockKey, blockId)
        addContent(contentList, "<title>", blockType, blockKey, blockId)
        addTestContentWithSplit(contentList, title, blockType, blockKey, blockId)
        addContent(contentList, "</title>", blockType, blockKey, blockId)
        // The content is added as a single entry whatever its length, unlike the title, so a JSON
        // payload arrives whole between its markers.
        if (isJson) {
            addContent(contentList, "<content_json>", blockType, blockKey, blockId)
            addContent(contentList, content, blockType, blockKey, blockId)
            addContent(contentList, "</content_json>", blockType, blockKey, blockId)
        } else {
            addContent(contentList, "<content>", blockType, blockKey, blockId)
            addContent(contentList, content, blockType, blockKey, blockId)
            addContent(contentList, "</content>", blockType, blockKey, blockId)
        }

        // A null or an empty attrJson both skip this section.
        if (!attrJson.isNullOrEmpty()) {
            addContent(contentList, "<fieldInfo>", blockType, blockKey, blockId)
            addContent(contentList, attrJson, blockType, blockKey, blockId)
            addContent(contentList, "</fieldInfo>", blockType, blockKey, blockId)
        }


        // The closing marker is written last so that the fieldInfo section stays inside the block.
        addContent(contentList, "</block>", blockType, blockKey, blockId)
    }


    /**
     * Splits txt into consecutive substrings of at most 50 characters and adds each one in order,
     * so joining the entries restores txt. For a 120-character string pos steps through 0, 50, 100
     * and 120, giving pieces of 50, 50 and 20 characters. An empty string adds nothing. Lengths
     * count UTF-16 units, as String.length does.
     */
    fun addTestContentWithSplit(
        contentList: MutableList<StreamResultData>,
        txt: String,
        blockType: Int,
        blockKey: String?,
        blockId: String?
    ) {
        val len = txt.length
        val chunkSize = 50
        var pos = 0
        while (pos < len) {
            // coerceAtMost caps end at len, so the last piece stops at the end of the string and
            // substring stays in range.
            val end = (pos + chunkSize).coerceAtMost(len)
            val chunk = txt.substring(pos, end)
            addContent(contentList, chunk, blockType, blockKey, blockId)
            // Moving pos to end, not by a fixed step, ensures the loop ends exactly when the whole
            // string is consumed.
            pos = end
        }
    }

    /**
     * Turns each string into a TagBean with that content, keeping the input order. select is set
     * when selectIndex equals size at the moment the tag is built. Read as the returned list's
     * size, that number is the count of tags added so far, so 1 marks the second tag and the
     * default -1 marks none.
     */
    fun buildTags(txts: List<String>, selectIndex: Int = -1) =
        mutableListOf<TagBean>().apply {
            txts.forEach {
                add(TagBean().apply {
                    content = it
                    if (selectIndex == size) {
                        select = true
                    }
                })
            }
        }


    /**
     * Replaces the list's contents with five card configs. The 创作灵感 card has type 4, and its
     * action value 5 equals the type of the 写作设定 card. The last three cards use the action value
     * -1, and every card except 选择形象 sets the operates save and copy.
     */
    fun setTestMsgConfigs(msgCardConfigs: MutableList<CardBean>) {
        // Clearing first means a repeated call leaves five entries instead of stacking duplicates.
        msgCardConfigs.clear()
        msgCardConfigs.add(
            CardBean().apply {
                cardTitle = "创作灵感"
                type = 4
                nextAction = mutableListOf(
                    CardAction(
                        "生成写作设定",
                        "",
                        5
                    )
                )
                operates = mutableListOf<String>("save", "copy")

            }
        )
        msgCardConfigs.add(
            CardBean().apply {
                cardTitle = "写作设定"
                type = 5
                nextAction = mutableListOf(
                    CardAction(
                        "生成故事",
                        "",
                        7
                    )
                )
                operates = mutableListOf<String>("save", "copy")

            }
        )
        msgCardConfigs.add(
            CardBean().apply {
                cardTitle = "灵感故事"
                // The type 7 matches the action value of 写作设定, the card before it.
                type = 7
                nextAction = mutableListOf(
                    CardAction(
                        "深度编辑",
                        "",
                        -1,
                    )
                )
                operates = mutableListOf<String>("save", "copy")

            }
        )
        msgCardConfigs.add(
            CardBean().apply {
                cardTitle = "创作角色人设"
                // Type 11 is the message type that addRoleCreateData sends.
                type = 11
                nextAction = mutableListOf(
                    CardAction(
                        "生成形象",
                        "",
                        -1,
                    )
                )
                operates = mutableListOf<String>("save", "copy")

            }
        )
        msgCardConfigs.add(
            CardBean().apply {
                cardTitle = "选择形象"
                // Type 9 matches the message type of addRoleCreateImgData. This card sets no
                // operates.
                type = 9
                nextAction = mutableListOf(
                    CardAction(
                        "确定",
                        "",
                        -1,
                    )
                )
            }
        )
    }
}
