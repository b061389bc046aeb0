-- 健康决策树：Class中pid为0的是分组，话题的pid为分组的_id，startId为YesNo中的起始节点
-- YesNo中yescode、nocode为“是”“否”后的节点；为0的是叶节点，其title即为建议
CREATE TABLE Android_DecisionTree_Class (_id INTEGER PRIMARY KEY, pid INTEGER, title TEXT, startId INTEGER, des TEXT);
CREATE TABLE Android_DecisionTree_YesNo (_id INTEGER PRIMARY KEY, title TEXT, yescode INTEGER, nocode INTEGER);

INSERT INTO Android_DecisionTree_Class VALUES (1, 0, '生活方式', 0, '');
INSERT INTO Android_DecisionTree_Class VALUES (2, 0, '身体信号', 0, '');
INSERT INTO Android_DecisionTree_Class VALUES (3, 1, '我需要减肥吗', 1, '体重过重会增加高血压、糖尿病等疾病的风险。  　　回答下面的问题，看看您是否需要减肥。');
INSERT INTO Android_DecisionTree_Class VALUES (4, 1, '我的睡眠够吗', 10, '睡眠不足会影响记忆力和免疫力。');
INSERT INTO Android_DecisionTree_Class VALUES (5, 2, '我该去看医生吗', 20, '发热是身体对感染的反应，大多数发热可以在家护理。');

INSERT INTO Android_DecisionTree_YesNo VALUES (1, '您的体重指数(BMI)是否大于或等于24？', 2, 3);
INSERT INTO Android_DecisionTree_YesNo VALUES (2, '您的腰围是否超标(男性≥90厘米，女性≥85厘米)？', 4, 5);
INSERT INTO Android_DecisionTree_YesNo VALUES (3, '您的体重正常，不需要减肥。  　　请继续保持合理膳食和适量运动。', 0, 0);
INSERT INTO Android_DecisionTree_YesNo VALUES (4, '您需要减肥。  　　建议减少总热量摄入，每周运动五次以上，每周减重不超过1千克。', 0, 0);
INSERT INTO Android_DecisionTree_YesNo VALUES (5, '您的体重稍重，建议控制饮食、增加运动，防止腰围增加。', 0, 0);
INSERT INTO Android_DecisionTree_YesNo VALUES (10, '您每晚是否睡足7小时？', 11, 12);
INSERT INTO Android_DecisionTree_YesNo VALUES (11, '您的睡眠时间充足，请保持规律的作息。', 0, 0);
INSERT INTO Android_DecisionTree_YesNo VALUES (12, '您的睡眠不足，建议按时上床，睡前少用手机，午睡不超过30分钟。', 0, 0);
INSERT INTO Android_DecisionTree_YesNo VALUES (20, '体温是否超过39℃，或发热超过3天？', 21, 22);
INSERT INTO Android_DecisionTree_YesNo VALUES (21, '请尽快到医院就诊。', 0, 0);
INSERT INTO Android_DecisionTree_YesNo VALUES (22, '可以在家多喝水、多休息，体温升高或出现其他不适时及时就医。', 0, 0);
