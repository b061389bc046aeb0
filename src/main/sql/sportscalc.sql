-- 运动耗能系数(千卡/公斤/分钟)：一位编号的是运动类型，按列表顺序为1、2、3；运动的编号以其类型编号开头
CREATE TABLE sport (_id INTEGER PRIMARY KEY, code TEXT, title TEXT, english_title TEXT, coefficient REAL);

INSERT INTO sport VALUES (1, '1', '步行与跑步', 'Walking and running', 0);
INSERT INTO sport VALUES (2, '2', '球类运动', 'Ball games', 0);
INSERT INTO sport VALUES (3, '3', '其他运动', 'Other sports', 0);
INSERT INTO sport VALUES (4, '101', '漫步', 'Strolling', 0.0333);
INSERT INTO sport VALUES (5, '102', '快走', 'Brisk walking', 0.0583);
INSERT INTO sport VALUES (6, '103', '慢跑', 'Jogging', 0.1166);
INSERT INTO sport VALUES (7, '201', '篮球比赛', 'Basketball game', 0.1332);
INSERT INTO sport VALUES (8, '202', '高尔夫球', 'Golf', 0.0749);
INSERT INTO sport VALUES (9, '203', '乒乓球', 'Table tennis', 0.0667);
INSERT INTO sport VALUES (10, '301', '蛙泳', 'Breaststroke', 0.1665);
INSERT INTO sport VALUES (11, '302', '太极拳', 'Tai chi', 0.0667);
INSERT INTO sport VALUES (12, '303', '广场舞', 'Square dancing', 0.09166);
