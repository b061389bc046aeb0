-- 常见病自我诊断：与健康决策树同样的结构；Class中pid为0的是病症，startId为YesNo中的起始节点
-- YesNo中yescode、nocode为“是”“否”后的节点；为0的是叶节点，其title即为建议
CREATE TABLE Android_SelfDiagnosis_Class (_id INTEGER PRIMARY KEY, pid INTEGER, title TEXT, startId INTEGER, des TEXT);
CREATE TABLE Android_SelfDiagnosis_YesNo (_id INTEGER PRIMARY KEY, title TEXT, yescode INTEGER, nocode INTEGER);

INSERT INTO Android_SelfDiagnosis_Class VALUES (1, 0, '咽喉痛', 1, '咽喉痛多由病毒或细菌感染引起。');
INSERT INTO Android_SelfDiagnosis_Class VALUES (2, 0, '腹泻', 10, '腹泻是指排便次数增多，粪便稀薄。');

INSERT INTO Android_SelfDiagnosis_YesNo VALUES (1, '是否伴有发热(体温超过38℃)？', 2, 3);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (2, '扁桃体上是否有白色脓点？', 4, 5);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (3, '可能是慢性咽炎或用嗓过度。建议多喝水，少说话，戒烟，少吃辛辣食物。', 0, 0);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (4, '可能是化脓性扁桃体炎，请及时就医，在医生指导下使用抗生素。', 0, 0);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (5, '可能是病毒性咽炎或感冒。注意休息，多喝水，发热不退时就医。', 0, 0);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (10, '大便中是否带血或黏液？', 11, 12);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (11, '可能是细菌性痢疾或肠炎，请尽快就医并化验大便。', 0, 0);
INSERT INTO Android_SelfDiagnosis_YesNo VALUES (12, '可能是饮食不当引起的急性肠胃炎。注意补充水分和盐分，吃清淡易消化的食物，腹泻超过3天请就医。', 0, 0);
